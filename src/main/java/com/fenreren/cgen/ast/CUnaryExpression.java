/*
 * Single-operand expression made of an operator, a prefix flag and an operand, rendered by the
 * generator's unary method.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CUnaryExpression extends Expression {
	public COperator operator;
	public boolean prefix; 
	public Expression expression;
	
	public CUnaryExpression() {
		
	}
	
	public CUnaryExpression(COperator operator, boolean prefix, Expression expression) {
		this.operator = operator;
		this.prefix = prefix;
		this.expression = expression;
	}

	public void generateUsing(CGenerator generator) {
		generator.generateCUnaryExpression(this);
	}

	/**
	 * Always reports needing parentheses, whatever the operator is.
	 */
	public boolean needParenthesis() {
		return true;
	}
}
