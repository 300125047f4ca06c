/*
 * Goto statement pointing at a label node, with a trailing semicolon requested.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CGotoStatement extends CStatement {
	public CLabel label;
	
	public void generateUsing(CGenerator generator) {
		generator.generateCGotoStatement(this);
	}
	
	public boolean needSemiColon() {
		return true;
	}
}
