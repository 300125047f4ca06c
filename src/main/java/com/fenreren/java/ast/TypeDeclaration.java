package com.fenreren.java.ast;

/**
 * A class or interface declared by this tree, known by its qualified name.
 */
public abstract class TypeDeclaration extends AstNode {

	public char[][] fullyQualifiedName;
	public Modifiers modifiers;
	public TypeReference[] interfaces = new TypeReference[0];
	/** Fields and initializers, in order. */
	public Statement[] fieldsOrInitializers = new Statement[0];
	/**
	 * Methods start empty, not null, so lookForMethodAt can loop without a check.
	 */
	public MethodDeclaration[] methods = new MethodDeclaration[0];
	/** Written before the declaration; may be null. */
	public Comment[] comments;

	public TypeDeclaration(char[][] fullyQualifiedName) {
		this.fullyQualifiedName = fullyQualifiedName;
	}

	public char[] simpleName() {
		return fullyQualifiedName[fullyQualifiedName.length - 1];
	}

	public boolean isInterface() {
		return false;
	}

	/**
	 * The method of this type with that name and those parameter types, or null.
	 */
	public AbstractMethodDeclaration lookForMethodAt(char[] selector, TypeReference[] argumentTypes) {
		for (MethodDeclaration method : methods) {
			// Name and count must match first; each method's parameters must be non-null.
			if (java.util.Arrays.equals(method.name, selector) && method.parameters.length == argumentTypes.length) {
				int i = argumentTypes.length;
				// Compares from the last parameter down and stops at the first mismatch. i ends at
				// -1 only when all match, and at once for zero parameters.
				while (--i >= 0 && method.parameters[i].type.equals(argumentTypes[i])) {
				}
				if (i < 0) {
					return method;
				}
			}
		}
		return null;
	}
}
