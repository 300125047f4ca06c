/*
 * Statement node with no data; it only dispatches to the visitor's empty-statement generator.
 */
package com.fenreren.asm.ast;

import com.fenreren.asm.AssemblerVisitor;

public class AssemblerEmptyStatement extends AssemblerStatement {

	@Override
	public void generateUsing(AssemblerVisitor visitor) {
		visitor.generateAssemblerEmptyStatement(this);
	}

}
