/*
 * A field declaration node holding its type, its name as characters and its modifiers; the
 * two-argument constructor leaves the modifiers null, and a trailing semicolon is requested.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class FieldDeclaration extends CStatement {
	public CType type;
	public char[] name;
	public CModifiers modifier;

	public FieldDeclaration() {
		
	}

	public FieldDeclaration(CType type, char[] name) {
		this.type = type;
		this.name = name;
	}

	@Override
	public boolean needSemiColon() {
		return true;
	}

	@Override
	public void generateUsing(CGenerator c) {
		c.generateCFieldDeclaration(this);
	}
}
