/*
 * If statement with a condition, a true-branch statement and a false-branch field; no semicolon is
 * requested after the statement itself.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CIfStatement extends CStatement {

    
	public Expression condition;
	public CStatement ifTrueStatement;
	public CStatement ifFalseStatement;
	
	public void generateUsing(CGenerator generator) {
		generator.generateCIfStatement(this);
	}
	
	public boolean needSemiColon() {
		return false;
	}
}
