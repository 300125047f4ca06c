/*
 * Base for statements; AssemblerFunction.addStatement accepts only this type.
 */
package com.fenreren.asm.ast;

public abstract class AssemblerStatement extends AssemblerDeclaration {

	public AssemblerStatement() {
		super();
	}

}
