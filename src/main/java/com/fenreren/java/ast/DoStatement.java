/*
 * Loop node whose body is held before its condition, in the order they are written; output is
 * handed to CodeGenerator.generateDoStatement.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * do statement while (condition);
 */
public class DoStatement extends Statement {

	public Statement statement;
	public Expression condition;

	public DoStatement(Statement statement, Expression condition) {
		this.statement = statement;
		this.condition = condition;
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateDoStatement(this);
	}
}
