/*
 * Base of the assembler tree. Each node dispatches to its own visitor method, and toString
 * generates itself through AssemblerContext.Singleton, falling back to Object's text when that is
 * null.
 */
package com.fenreren.asm.ast;

import com.fenreren.asm.AbstractAssembler;
import com.fenreren.asm.AssemblerContext;
import com.fenreren.asm.AssemblerVisitor;

public abstract class AssemblerNode {

	public abstract void generateUsing(AssemblerVisitor visitor);

	@Override
	public String toString() {
		AbstractAssembler singleton = AssemblerContext.Singleton;
		if (singleton == null) {
			return super.toString();
		}
		generateUsing(singleton);
		return singleton.toString();
	}
}
