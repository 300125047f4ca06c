package com.fenreren.ant.model;

import com.fenreren.ant.ProjectVisitor;

/**
 * A comment inserted in the nodes tree.
 */
public class Comment extends Visitable {
	
	public String chars;
	
	/**
	 * Create such a comment
	 * @param theChars the characters composing the comment
	 */
	public Comment(String theChars) {
		this.chars = theChars;
	}

	/**
	 * This only hands the comment to the visitor, which decides whether chars is written out.
	 */
	@Override
	public void visitUsing(ProjectVisitor visitor) {
		visitor.visitComment(this);
	}
}
