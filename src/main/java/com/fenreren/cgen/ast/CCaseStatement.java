/*
 * Case statement carrying one expression, rendered by the generator and never followed by a
 * semicolon.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CCaseStatement extends CStatement {

	public Expression caseExpression;

	public void generateUsing(CGenerator generator) {
		generator.generateCCaseStatement(this);
	}

	public boolean needSemiColon() {
		return false;
	}
}
