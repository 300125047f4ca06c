/*
 * A for loop node holding the init, condition and update expressions and the loop body; output
 * goes to the generator and no trailing semicolon is requested.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class ForStatement extends CStatement {

	public Expression initExpression;
	public Expression updateExpression;
	public Expression conditionExpression;
	public CStatement loopStatement;

	@Override
	public boolean needSemiColon() {
		return false;
	}

	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCForStatement(this);
	}

}
