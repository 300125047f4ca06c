/*
 * Directive node with a name and an optional parameter, which the one-argument constructor leaves
 * null; the visitor's directive generator renders it.
 */
package com.fenreren.asm.ast;

import com.fenreren.asm.AssemblerVisitor;

public class AssemblerDirective extends AssemblerStatement {

	public String name;
	public String parameter;

	public AssemblerDirective(String name) {
		this.name = name;
	}

	public AssemblerDirective(String name, String parameter) {
		this.name = name;
		this.parameter = parameter;
	}

	@Override
	public void generateUsing(AssemblerVisitor visitor) {
		visitor.generateAssemblerDirective(this);
	}

}
