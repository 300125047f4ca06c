/*
 * Literal holding true or false; output takes the expression path to generateBooleanLiteral, and
 * getValue returns the same public field.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;

public class BooleanLiteral extends Literal {

	public boolean value;

	public BooleanLiteral(boolean value) {
		this.value = value;
	}

	@Override
	public void generateExpressionUsing(CodeGenerator visitor) {
		visitor.generateBooleanLiteral(this);
	}

	public boolean getValue() {
		return value;
	}
}
