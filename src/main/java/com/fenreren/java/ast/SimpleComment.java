/*
 * Holds the comment's characters as they are and dispatches output to
 * CodeGenerator.generateSimpleComment.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * A comment between slash-star and star-slash.
 */
public class SimpleComment extends Comment {

	public char[] commentValue;

	public SimpleComment(char[] commentValue) {
		this.commentValue = commentValue;
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateSimpleComment(this);
	}
}
