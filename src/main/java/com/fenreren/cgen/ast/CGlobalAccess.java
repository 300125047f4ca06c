/*
 * Expression that reads a global by referring to its declaration node; it is rendered by the
 * generator and never asks for parentheses.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CGlobalAccess extends Expression {
	
	public CGlobalDeclaration declaration;
	
	public CGlobalAccess() {
	}
	
	public CGlobalAccess(CGlobalDeclaration declaration) {
		this.declaration = declaration;
	}

	public void generateUsing(CGenerator generator) {
		generator.generateCGlobalAccess(this);
	}

	public boolean needParenthesis() {
		return false;
	}
}
