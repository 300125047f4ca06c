/*
 * Expression node for array indexing. It holds the receiver and the index expression and hands
 * itself to the generator's array-access method, and it never asks for parentheses.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CArrayAccess extends Expression {
	public Expression receiver;
	public Expression indexExpression;
	
	public CArrayAccess() {
	}
	
	public CArrayAccess(Expression receiver, Expression indexExpression) {
		this.receiver = receiver;
		this.indexExpression = indexExpression;
	}

	public void generateUsing(CGenerator generator) {
		generator.generateCArrayAccess(this);
	}

	public boolean needParenthesis() {
		return false;
	}
}
