/*
 * Keeps the protected block, its CatchClause array and the finally block as separate fields, and
 * hands the whole node to CodeGenerator.generateTryStatement for output.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * try block, its catch clauses and an optional finally block.
 */
public class TryStatement extends Statement {

	public Block tryBlock;
	public CatchClause[] catches;
	public Block finallyBlock;

	public TryStatement(Block tryBlock, CatchClause[] catches, Block finallyBlock) {
		this.tryBlock = tryBlock;
		this.catches = catches;
		this.finallyBlock = finallyBlock;
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateTryStatement(this);
	}
}
