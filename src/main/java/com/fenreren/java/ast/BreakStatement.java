/*
 * BranchStatement keeps the label, and output is dispatched to
 * CodeGenerator.generateBreakStatement.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * break, with an optional label.
 */
public class BreakStatement extends BranchStatement {

	public BreakStatement(char[] label) {
		super(label);
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateBreakStatement(this);
	}
}
