/*
 * Constructor node that is complete on creation: it passes the declaring type and name up, then
 * calls the inherited initialize; exceptions stay null.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

public class ConstructorDeclaration extends AbstractMethodDeclaration {

	public ConstructorDeclaration(TypeDeclaration type, Modifiers modifiers, char[] name, LocalDeclaration[] parameters,
			Statement[] statements) {
		super(type, name);
		initialize(modifiers, parameters, statements);
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateConstructorDeclaration(this);
	}
}
