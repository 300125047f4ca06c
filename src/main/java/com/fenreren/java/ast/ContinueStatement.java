/*
 * BranchStatement keeps the label, null when absent, and output is dispatched to
 * CodeGenerator.generateContinueStatement.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * continue, with an optional label.
 */
public class ContinueStatement extends BranchStatement {

	public ContinueStatement(char[] label) {
		super(label);
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateContinueStatement(this);
	}
}
