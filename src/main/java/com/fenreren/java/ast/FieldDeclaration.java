package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * A field of the type declarationType.
 */
public class FieldDeclaration extends AbstractVariableDeclaration {

	public TypeReference declarationType;

	/**
	 * type is the field's own type and declarationType the type declaring it; both are
	 * TypeReference, so they are easy to swap.
	 */
	public FieldDeclaration(Modifiers modifiers, TypeReference type, TypeReference declarationType, char[] name) {
		super(modifiers, type, name);
		this.declarationType = declarationType;
	}

	/** The length of an array: a field whose declaring type is an array. */
	public boolean isArrayLength() {
		// A null declarationType counts as not an array.
		return declarationType != null && declarationType.dimensions > 0;
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateFieldDeclaration(this);
	}
}
