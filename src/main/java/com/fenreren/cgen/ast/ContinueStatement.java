/*
 * A continue statement node with no fields; output goes to the generator and a trailing semicolon
 * is requested.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class ContinueStatement extends CStatement {

	@Override
	public boolean needSemiColon() {
		return true;
	}

	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCContinueStatement(this);
		
	}

}
