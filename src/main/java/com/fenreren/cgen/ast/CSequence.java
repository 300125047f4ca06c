/*
 * Ordered list of expressions in a growable array with ten initial slots. expressionsPtr is the
 * last used index and is -1 when the list is empty.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CSequence extends Expression {
	public Expression[] expressions;
	public int expressionsPtr;
	
	public CSequence() {
		this.expressions = new Expression[10];
		this.expressionsPtr = -1;
	}

	public void generateUsing(CGenerator generator) {
		generator.generateCSequence(this);
	}
	
	public void addExpression(Expression exp) {
		try {
			this.expressions[++this.expressionsPtr] = exp;
		} catch (ArrayIndexOutOfBoundsException e) {
			// Array full: double its size and store the expression
			System.arraycopy(this.expressions, 0, this.expressions = new Expression[this.expressionsPtr * 2], 0, this.expressionsPtr);
			// The pointer was incremented before the failure, so adding an eleventh expression
			// sets it to 10, allocates 20 slots and stores the expression at index 10.
			this.expressions[this.expressionsPtr] = exp;
		}		
	}

	public boolean needParenthesis() {
		// With zero or several expressions the answer is false.
		if (this.expressionsPtr + 1 == 1) { // A single expression decides by itself
			return this.expressions[0].needParenthesis();
		}
		return false;
	}
}
