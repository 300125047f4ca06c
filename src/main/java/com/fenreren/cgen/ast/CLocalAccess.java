/*
 * Expression that reads a local variable by referring to its declaration node; it never asks for
 * parentheses.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CLocalAccess extends Expression {
	
	public CLocalDeclaration declaration;
	
	public CLocalAccess() {
	}
	
	public CLocalAccess(CLocalDeclaration declaration) {
		this.declaration = declaration;
	}

	public void generateUsing(CGenerator generator) {
		generator.generateCLocalAccess(this);
	}
	
	public boolean needParenthesis() {
		return false;
	}
}
