/*
 * Assignment expression with left and right operands, rendered by the generator's assignment
 * method.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CAssignmentExpression extends Expression {

	public Expression left;
	public Expression right;
	
	public CAssignmentExpression() {
	}
	
	public CAssignmentExpression(Expression left, Expression right) {
		this.left = left;
		this.right = right;
	}

	public void generateUsing(CGenerator generator) {
		generator.generateCAssignmentExpression(this);
	}
	
	/**
	 * Always reports that parentheses are needed, whatever the operands are.
	 */
	public boolean needParenthesis() {
		return true;
	}
}
