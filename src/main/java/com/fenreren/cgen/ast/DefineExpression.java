/*
 * An expression that refers to a macro by name; it reports needing no parentheses and delegates
 * output to the generator's define-expression method.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class DefineExpression extends Expression {
	public String name; 

	public DefineExpression() {
	}

	public DefineExpression(String name) {
		this.name = name;
	}

	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCDefineExpression(this);
		
	}

	@Override
	public boolean needParenthesis() {
		return false;
	}

}
