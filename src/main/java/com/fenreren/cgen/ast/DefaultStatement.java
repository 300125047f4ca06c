/*
 * A default label node with no fields; it requests no trailing semicolon and leaves output to the
 * generator.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class DefaultStatement extends CStatement {

	@Override
	public boolean needSemiColon() {
		return false;
	}

	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCDefaultStatement(this);
	}

}
