package com.fenreren.ant.model;

import com.fenreren.ant.ProjectVisitor;

/**
 * A visitable node of the abstract syntax tree representing a build.xml file.
 */
public abstract class Visitable {
	/**
	 * Each node calls the visitor method for its own type, so a new node type needs a new
	 * ProjectVisitor method.
	 */
	public abstract void visitUsing(ProjectVisitor visitor);
}
