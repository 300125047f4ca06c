/*
 * Declaration of a function pointer. It holds the function signature, the variable name, an array
 * length, separate modifiers for the declaration and for the pointer, and an initializer
 * expression.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CFunctionPointerDeclaration extends CNode implements CGeneratable {
	public FunctionDeclaration function;
	public char[] name;	
	public int arrayLength;
	public CModifiers declarationModifier;
	public CModifiers pointerModifier;
	public Expression initExp;
	
	public void generateUsing(CGenerator generator) {
		generator.generateCFunctionPointerDeclaration(this);
	}
	
	public boolean needSemiColon() {
		return true;
	}
		
}
