/*
 * An expression that takes the address of a function declaration; it holds only that declaration,
 * needs no parentheses and delegates output to the generator.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class FunctionAddressExpression extends Expression {
	public FunctionDeclaration function;

	public FunctionAddressExpression() {

	}

	public FunctionAddressExpression(FunctionDeclaration function) {
		this.function = function;
	}

	@Override
	public boolean needParenthesis() {
		return false;
	}

	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCFunctionAddress(this);
	}

}
