/*
 * Pairs the caught exception, declared as a local variable, with the block that handles it, and
 * dispatches output to CodeGenerator.generateCatchClause.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * catch (exception) block.
 */
public class CatchClause extends AstNode {

	public LocalDeclaration exception;
	public Block catchBlock;

	public CatchClause(LocalDeclaration exception, Block catchBlock) {
		this.exception = exception;
		this.catchBlock = catchBlock;
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateCatchClause(this);
	}
}
