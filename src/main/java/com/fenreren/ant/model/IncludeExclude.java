package com.fenreren.ant.model;

import com.fenreren.ant.ProjectVisitor;

/**
 * A pair specifying inclusion or exclusion of a pattern in a fileset.
 */
public class IncludeExclude extends Visitable {
	
	/**
	 * True means the pattern is included and false means it is excluded.
	 */
	public boolean includeAntNotExclude;
	public Value pattern;
	
	/**
	 * Create a pair specifying inclusion of a pattern in a fileset iff theAntIsInclude is true.
	 * Create a pair specifying exclusion of a pattern in a fileset iff theAntIsInclude is false.
	 * @param theAntIsInclude a flag to specify inclusion or exclusion
	 * @param thePattern the pattern to include or to exclude
	 **/
	public IncludeExclude(boolean theAntIsInclude, Value thePattern) {
		this.includeAntNotExclude = theAntIsInclude;
		this.pattern = thePattern;
	}

	/**
	 * The pattern is any Value, so it may contain property references instead of only fixed text.
	 */
	@Override
	public void visitUsing(ProjectVisitor visitor) {
		visitor.visitIncludeExclude(this);
	}
}
