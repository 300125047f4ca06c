/*
 * Function parameter that reuses the local-declaration fields and semicolon answer but renders
 * through the generator's parameter method.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CParameterDeclaration extends CLocalDeclaration {
	
	public CParameterDeclaration() {
		super();
	}
	
	public CParameterDeclaration(CType type, char[] name) {
		super(type, name);
	}

	@Override
	public void generateUsing(CGenerator generator) {
		generator.generateCParameter(this);
	}
	
}
