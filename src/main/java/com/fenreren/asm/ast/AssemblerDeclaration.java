/*
 * Abstract base for nodes that AssemblerFile.addMember can store in a section.
 */
package com.fenreren.asm.ast;

public abstract class AssemblerDeclaration extends AssemblerNode {

	public AssemblerDeclaration() {
		super();
	}

}
