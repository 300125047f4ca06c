/*
 * Conditional expression with a condition and two alternative expressions, rendered by the
 * generator's ternary method.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CTernaryExpression extends Expression {
	
	public Expression condition;
	public Expression ifTrueExpression;
	public Expression ifFalseExpression;
	
	public CTernaryExpression() {
		
	}
	
	public CTernaryExpression(Expression condition, Expression ifTrueExpression, Expression ifFalseExpression) {
		this.condition = condition;
		this.ifTrueExpression = ifTrueExpression;
		this.ifFalseExpression = ifFalseExpression;
	}

	/**
	 * Always reports needing parentheses, whatever the three parts are.
	 */
	public boolean needParenthesis() {
		return true;
	}
	
	public void generateUsing(CGenerator generator) {
		generator.generateCTernaryExpression(this);
	}
}
