/*
 * The monitor expression is locked around a Block rather than any statement, as the language
 * requires braces here; output goes to generateSynchronizedStatement.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * synchronized (monitor) block.
 */
public class SynchronizedStatement extends Statement {

	public Expression monitor;
	public Block block;

	public SynchronizedStatement(Expression monitor, Block block) {
		this.monitor = monitor;
		this.block = block;
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateSynchronizedStatement(this);
	}
}
