/*
 * Case labels are CaseStatement entries inside statements rather than separate children, so the
 * order of that array decides which statements follow each label.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * switch (condition) { statements }, case labels among the statements.
 */
public class SwitchStatement extends Statement {

	public Expression condition;
	public Statement[] statements;

	public SwitchStatement(Expression condition, Statement[] statements) {
		this.condition = condition;
		this.statements = statements;
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateSwitchStatement(this);
	}
}
