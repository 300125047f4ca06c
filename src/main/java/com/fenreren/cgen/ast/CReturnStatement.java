/*
 * Return statement whose return expression is left null by the no-argument constructor; a
 * semicolon is requested after it.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CReturnStatement extends CStatement {

	public Expression returnExpression;
	
	
	public CReturnStatement() {
		
	}
	
	public CReturnStatement(Expression returnExpression) {
		this.returnExpression = returnExpression;
	}
	
	public void generateUsing(CGenerator generator) {
		generator.generateCReturnStatement(this);
	}
	
	public boolean needSemiColon() {
		return true;
	}
		
}
