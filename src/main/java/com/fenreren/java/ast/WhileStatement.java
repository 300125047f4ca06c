/*
 * Loop node that tests its condition before the body; it holds both and dispatches output to
 * CodeGenerator.generateWhileStatement.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * while (condition) statement.
 */
public class WhileStatement extends Statement {

	public Expression condition;
	public Statement statement;

	public WhileStatement(Expression condition, Statement statement) {
		this.condition = condition;
		this.statement = statement;
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateWhileStatement(this);
	}
}
