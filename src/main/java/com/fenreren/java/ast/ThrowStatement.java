/*
 * Holds the expression whose value is thrown and dispatches output to
 * CodeGenerator.generateThrowStatement.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * throw expression;
 */
public class ThrowStatement extends Statement {

	public Expression expression;

	public ThrowStatement(Expression expression) {
		this.expression = expression;
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateThrowStatement(this);
	}
}
