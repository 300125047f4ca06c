/*
 * Break statement with no fields that asks for a trailing semicolon.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CBreakStatement extends CStatement {

	public void generateUsing(CGenerator generator) {
		generator.generateCBreakStatement(this);
	}
	
	public boolean needSemiColon() {
		return true;
	}
}
