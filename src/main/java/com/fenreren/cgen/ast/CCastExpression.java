/*
 * Cast of an expression to a target type, rendered by the generator's cast method.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CCastExpression extends Expression {
	public CType type;
	public Expression expression;
	
	public CCastExpression() {
		
	}
	
	public CCastExpression(CType type, Expression expression) {
		this.type = type;
		this.expression = expression;
	}

	public void generateUsing(CGenerator generator) {
		generator.generateCCastExpression(this);
	}
	
	/**
	 * Always reports needing parentheses, whatever the type and operand are.
	 */
	public boolean needParenthesis() {
		return true;
	}
}
