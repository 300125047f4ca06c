/*
 * Holds the statements of a block and hands the whole node to CodeGenerator.generateBlock for
 * output.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * Statements between braces.
 */
public class Block extends Statement {

	public Statement[] statements;

	public Block(Statement[] statements) {
		this.statements = statements;
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateBlock(this);
	}
}
