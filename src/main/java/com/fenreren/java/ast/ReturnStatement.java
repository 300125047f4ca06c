package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * return, with an optional result.
 */
public class ReturnStatement extends Statement {

	/** Null for a plain return. */
	public Expression result;

	/**
	 * The result is stored as given; nothing checks it against the method's return type.
	 */
	public ReturnStatement(Expression result) {
		this.result = result;
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateReturnStatement(this);
	}
}
