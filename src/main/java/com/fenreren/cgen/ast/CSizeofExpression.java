/*
 * Expression taking the size of a type; it is rendered by the generator and never reports needing
 * parentheses.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CSizeofExpression extends Expression {
	public CType type;
	
	public CSizeofExpression() {
		
	}
	
	public CSizeofExpression(CType type) {
		this.type = type;
	}

	public void generateUsing(CGenerator generator) {
		generator.generateCSizeofExpression(this);
	}

	public boolean needParenthesis() {
		return false;
	}
	
	
}
