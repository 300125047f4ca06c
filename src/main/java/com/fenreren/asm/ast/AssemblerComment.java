/*
 * Comment node of the assembler tree holding raw comment text, which it passes to the visitor's
 * comment generator.
 */
package com.fenreren.asm.ast;

import com.fenreren.asm.AssemblerVisitor;

public class AssemblerComment extends AssemblerStatement {

	public String comment;

	public AssemblerComment(String comment) {
		this.comment = comment;
	}

	@Override
	public void generateUsing(AssemblerVisitor visitor) {
		visitor.generateAssemblerComment(this);
	}

}
