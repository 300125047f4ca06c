/*
 * Instruction node holding one whole instruction as a single string, rendered by the visitor's
 * instruction generator.
 */
package com.fenreren.asm.ast;

import com.fenreren.asm.AssemblerVisitor;

public class AssemblerInstruction extends AssemblerStatement {

	public String instruction;

	public AssemblerInstruction(String instruction) {
		this.instruction = instruction;
	}

	@Override
	public void generateUsing(AssemblerVisitor visitor) {
		visitor.generateAssemblerInstruction(this);
	}

}
