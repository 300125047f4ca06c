/*
 * Typedef node that gives a new name to a CType; the generator emits it and a semicolon is
 * requested after it.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CTypeDef extends CNode implements CGeneratable {

	public CType type;
	public char[] name;
	
	public CTypeDef() {
	}
	
	public CTypeDef(CType type, char[] name) {
		this.type = type;
		this.name = name;
	}

	public void generateUsing(CGenerator generator) {
		generator.generateCTypeDef(this);
	}
	
	public boolean needSemiColon() {
		return true;
	}
}
