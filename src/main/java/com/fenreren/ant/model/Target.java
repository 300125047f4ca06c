package com.fenreren.ant.model;

import com.fenreren.ant.ProjectVisitor;

/**
 * A target of a project presentation.
 */
public class Target extends Visitable {
	
	public String name;
	public String description;
	public Task[] tasks;
	/**
	 * Dependencies are target instances compared by reference. Null means no dependency, and such
	 * a target counts as a root.
	 */
	public Target[] dependencies;
	/**
	 * Conditions point to property declarations, not to names. Either one may be null.
	 */
	public PropertyDeclaration ifCondition;
	public PropertyDeclaration unlessCondition;

	/**
	 * Create a target
	 * @param theName the name of the target
	 * @param theDescription the description of the target
	 */
	public Target(String theName, String theDescription) {
		this.name = theName;
		this.description = theDescription;
	}

	@Override
	public void visitUsing(ProjectVisitor visitor) {
		visitor.visitTarget(this);
	}
}
