/*
 * Statement node that groups an array of statements into one, handed whole to the visitor's
 * composite-statement generator.
 */
package com.fenreren.asm.ast;

import com.fenreren.asm.AssemblerVisitor;

public class AssemblerCompositeStatement extends AssemblerStatement {

	public AssemblerStatement[] statements;

	public AssemblerCompositeStatement(AssemblerStatement[] statements) {
		this.statements = statements;
	}

	@Override
	public void generateUsing(AssemblerVisitor visitor) {
		visitor.generateCompositeStatement(this);
	}

}
