/*
 * Declaration of a struct type whose body flag starts true in both constructors; a semicolon is
 * requested after it.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CStructDeclaration extends CNode implements CGeneratable {

	public CStructType struct;
	public boolean body;
	
	public CStructDeclaration() {
		this.body = true;
	}
	
	public CStructDeclaration(CStructType struct) {
		this.struct = struct;
		this.body = true;
	}

	public void generateUsing(CGenerator generator) {
		generator.generateCStructureDeclaration(this);
	}
	
	public boolean needSemiColon() {
		return true;
	}
		
}
