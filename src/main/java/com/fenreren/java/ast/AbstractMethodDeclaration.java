package com.fenreren.java.ast;

/**
 * What methods and constructors share: the declaring type, a name, modifiers, parameters, thrown
 * exceptions (null for none) and a body.
 */
public abstract class AbstractMethodDeclaration extends AstNode {

	public TypeDeclaration type;
	public char[] name;
	public Modifiers modifiers;
	public LocalDeclaration[] parameters;
	/**
	 * initialize never sets this, so it stays null unless assigned directly.
	 */
	public TypeReference[] exceptions;
	public Statement[] statements;

	/**
	 * Only type and name are set here; modifiers, parameters and statements stay null until
	 * initialize runs.
	 */
	public AbstractMethodDeclaration(TypeDeclaration type, char[] name) {
		this.type = type;
		this.name = name;
	}

	public void initialize(Modifiers modifiers, LocalDeclaration[] parameters, Statement[] statements) {
		this.modifiers = modifiers;
		this.parameters = parameters;
		this.statements = statements;
	}
}
