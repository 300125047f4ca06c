package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * A reference to a C structure, held in Java as an int.
 */
public class StructReference extends TypeReference {

	public StructReference(char[][] fullyQualifiedName) {
		super(fullyQualifiedName, 0);
		// Id 10 keeps it unequal to a plain id 0 reference with the same name.
		id = 10;
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateStructReference(this);
	}
}
