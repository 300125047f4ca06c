/*
 * A do-while node holding the loop body and the condition; unlike the for node, it requests a
 * trailing semicolon.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class DoWhileStatement extends CStatement {
	
	public CStatement loopStatement;
	public Expression condition;

	@Override
	public boolean needSemiColon() {
		return true;
	}
	

	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCDoWhileStatement(this);
	}

}
