/*
 * Label node holding a label name; AssemblerFunction creates one from its own name.
 */
package com.fenreren.asm.ast;

import com.fenreren.asm.AssemblerVisitor;

public class AssemblerLabel extends AssemblerStatement {

	public String name;

	public AssemblerLabel(String name) {
		this.name = name;
	}

	@Override
	public void generateUsing(AssemblerVisitor visitor) {
		visitor.generateAssemblerLabel(this);
	}

}
