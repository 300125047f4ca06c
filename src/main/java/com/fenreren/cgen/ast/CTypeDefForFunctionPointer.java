/*
 * Typedef whose target is a function pointer declaration. Its constructors leave the inherited
 * type and name fields unset.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CTypeDefForFunctionPointer extends CTypeDef {
	public CFunctionPointerDeclaration functionDeclaration;
	
	public CTypeDefForFunctionPointer() {
	}
	
	public CTypeDefForFunctionPointer(CFunctionPointerDeclaration functionDeclaration) {
		this.functionDeclaration = functionDeclaration;
	}

	public void generateUsing(CGenerator gen) {
		gen.generateCTypeDefForFunctionPointer(this);
	}
}
