package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * One source file: its package, its name and the types it declares.
 */
public class CompilationUnitDeclaration extends AstNode {

	public char[][] packageName;
	public char[] name;
	public TypeDeclaration[] types;

	/**
	 * All three arrays are stored as given; none is copied or checked for null.
	 */
	public CompilationUnitDeclaration(char[][] packageName, char[] name, TypeDeclaration[] types) {
		this.packageName = packageName;
		this.name = name;
		this.types = types;
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateCompilationUnit(this);
	}
}
