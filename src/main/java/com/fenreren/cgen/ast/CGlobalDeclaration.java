/*
 * Global variable declaration made of a type, a name, an initializer, a label directive and
 * modifiers. The generator emits it and a semicolon is requested after it.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CGlobalDeclaration extends CNode implements CGeneratable {
	public CType type;
	public char[] name;
	public Expression initExp;
	public CAsmDirective labelDirective;
	public CModifiers modifier;
	
	public CGlobalDeclaration() {
	}
	
	public CGlobalDeclaration(CType type, char[] name) {
		this.type = type;
		this.name = name;
	}
	
	public void generateUsing(CGenerator gen) {
		gen.generateCGlobalDeclaration(this);
	}

	public boolean needSemiColon() {
		return true;
	}
}
