/*
 * Loop node keeping the three parts of the header and the body; the first part is held either as
 * expressions in initialization or as local variables in declarations.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * for (initializations or declarations; condition; updates) statement; the condition may be null.
 */
public class ForStatement extends Statement {

	/**
	 * Expression initializers, as in i = 0, j = 1; a header that declares its variables uses
	 * declarations instead.
	 */
	public Expression[] initialization;
	public LocalDeclaration[] declarations;
	public Expression condition;
	public Expression[] updates;
	public Statement statement;

	public ForStatement(Expression[] initialization, LocalDeclaration[] declarations, Expression condition,
			Expression[] updates, Statement statement) {
		this.initialization = initialization;
		this.declarations = declarations;
		this.condition = condition;
		this.updates = updates;
		this.statement = statement;
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateForStatement(this);
	}
}
