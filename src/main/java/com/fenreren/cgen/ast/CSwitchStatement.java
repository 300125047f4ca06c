/*
 * Switch statement pairing a condition with a body block; no semicolon follows it.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CSwitchStatement extends CStatement {
	public Expression condition;
	public CBlock block;
	
	public void generateUsing(CGenerator generator) {
		generator.generateCSwitchStatement(this);
	}
	
	public boolean needSemiColon() {
		return false;
	}
}
