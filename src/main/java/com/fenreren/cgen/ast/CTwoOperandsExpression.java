/*
 * Binary expression that joins left and right operands with a COperator, rendered by the
 * generator's two-operand method.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CTwoOperandsExpression extends Expression {
	public COperator operator;
	public Expression left;
	public Expression right;
	
	public CTwoOperandsExpression() {
		
	}
	
	public CTwoOperandsExpression(COperator operator, Expression left, Expression right) {
		this.operator = operator;
		this.left = left;
		this.right = right;
	}

	public void generateUsing(CGenerator generator) {
		generator.generateCTwoOperandsExpression(this);
	}
	
	/**
	 * Reports true for every operator, comparisons included.
	 */
	public boolean needParenthesis() {
		return true;
	}
}
