package com.fenreren.java.ast;

/**
 * A field or local variable: modifiers, type, name and an optional initial value.
 */
public abstract class AbstractVariableDeclaration extends Statement {

	public Modifiers modifiers;
	public TypeReference type;
	public char[] name;
	public Expression initExp;

	public AbstractVariableDeclaration(Modifiers modifiers, TypeReference type, char[] name) {
		this.modifiers = modifiers;
		this.type = type;
		this.name = name;
	}

	/**
	 * Delegates so the shared fields are set in one place; initExp may still be null.
	 */
	public AbstractVariableDeclaration(Modifiers modifiers, TypeReference type, char[] name, Expression initExp) {
		this(modifiers, type, name);
		this.initExp = initExp;
	}
}
