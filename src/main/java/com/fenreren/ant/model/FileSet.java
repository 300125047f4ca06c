package com.fenreren.ant.model;

import com.fenreren.ant.ProjectVisitor;

/**
 * A declaration of a file set.
 */
public class FileSet extends PathNode {
	
	/**
	 * Any field may stay null. The no-argument constructor sets none, and no constructor sets
	 * file.
	 */
	public Value file;
	public Value dir;
	public IncludeExclude[] includeExcludes;
	
	/** Create a file set */
	public FileSet() {
	}
	
	/**
	 * Create a file set
	 * @param theDir the directory (base) of the file set
	 */
	public FileSet(Value theDir) {
		this.dir = theDir;
	}
	
	/**
	 * Create a file set
	 * @param theDir the directory (base) of the file set
	 * @param includeExcludes the include and exclude patterns of the file set
	 */
	public FileSet(Value theDir, IncludeExclude[] includeExcludes) {
		this(theDir);
		// This is set after the delegated constructor, so dir is always assigned first.
		this.includeExcludes = includeExcludes;
	}

	@Override
	public void visitUsing(ProjectVisitor visitor) {
		visitor.visitFileset(this);
	}
}
