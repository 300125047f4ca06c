/*
 * Local variable declaration statement made of a type, a name, an initializer expression and
 * modifiers, with a semicolon requested after it.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CLocalDeclaration extends CStatement {
	
	public CType type;
	/**
	 * CBlock.addLocalDeclaration may replace this name to avoid a clash.
	 */
	public char[] name;
	public Expression initExp;
	public CModifiers modifier;
	
	public CLocalDeclaration() {
	}
	
	public CLocalDeclaration(CType type, char[] name) {
		this.type = type;
		this.name = name;
	}
	
	public void generateUsing(CGenerator generator) {
		generator.generateCLocalDeclaration(this);
	}
	
	public boolean needSemiColon() {
		return true;
	}
}
