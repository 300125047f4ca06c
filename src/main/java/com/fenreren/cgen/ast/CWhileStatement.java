/*
 * While loop with a condition and a body statement, rendered by the generator's while method; no
 * semicolon follows it.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CWhileStatement extends CStatement {
	public Expression condition;
	public CStatement loopStatement;
	
	public void generateUsing(CGenerator generator) {
		generator.generateCWhile(this);
	}

	public boolean needSemiColon() {
		return false;
	}
}
