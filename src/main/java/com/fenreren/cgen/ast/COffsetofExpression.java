/*
 * Expression asking for the offset of a named field inside a type; it is rendered by the generator
 * and never asks for parentheses.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class COffsetofExpression extends Expression {
	public CType type;
	public char[] fieldName;
	
	public COffsetofExpression(CType type, char[] fieldName) {
		this.type = type;
		this.fieldName = fieldName;
	}

	public void generateUsing(CGenerator generator) {
		generator.generateCOffsetofExpression(this);
	}

	public boolean needParenthesis() {
		return false;
	}

}
