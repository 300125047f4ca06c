/*
 * Class node built in two steps: the constructor sets only the qualified name, and initialize
 * later fills modifiers, supertype, interfaces and members. Until then constructors is an empty
 * array and superType is null.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

public class ClassDeclaration extends TypeDeclaration {

	/** Null when the class extends Object. */
	public TypeReference superType;
	public ConstructorDeclaration[] constructors = new ConstructorDeclaration[0];

	public ClassDeclaration(char[][] fullyQualifiedName) {
		super(fullyQualifiedName);
	}

	/**
	 * Each array is stored as given, so a null argument replaces the empty default with null;
	 * fields go into the inherited fieldsOrInitializers slot.
	 */
	public void initialize(Modifiers modifiers, TypeReference superType, TypeReference[] interfaces,
			ConstructorDeclaration[] constructors, MethodDeclaration[] methods, FieldDeclaration[] fields) {
		this.modifiers = modifiers;
		this.superType = superType;
		this.interfaces = interfaces;
		this.constructors = constructors;
		this.methods = methods;
		this.fieldsOrInitializers = fields;
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateClassDeclaration(this);
	}
}
