/*
 * Abstract visitor base that gives subclasses helpers for building Java AST pieces: a this.field
 * access, and qualified names as arrays of char-array segments. A package name is split on dots,
 * and an optional class name is added as the last segment. Every segment is passed through the
 * symbol table's getCharArray.
 */
package com.fenreren.microej.systemmicrouigen.generator;

import com.fenreren.java.ast.FieldDeclaration;
import com.fenreren.java.ast.CompilationUnitDeclaration;
import com.fenreren.java.ast.expressions.FieldAccess;
import com.fenreren.java.ast.expressions.ThisExpression;
import com.compiler.symbols.CompilationContext;

public abstract class SymbolNameResolver extends NodeVisitor {
	public CompilationContext symbolTable;
	public CompilationUnitDeclaration unit;

	public SymbolNameResolver(CompilationContext symbolTable) {
		this.symbolTable = symbolTable;
	}

	public FieldAccess newThisFieldAccess(FieldDeclaration field) {
		return new FieldAccess(field, new ThisExpression());
	}

	public char[][] getPackageQualifiedName(String packageName) {
		return this.toNameSegments(packageName, null);
	}

	public char[][] getFullyQualifiedName(String packageName, String simpleClassName) {
		return this.toNameSegments(packageName, simpleClassName.toCharArray());
	}

	public char[][] getFullyQualifiedName(String packageName, char[] simpleClassName) {
		return this.toNameSegments(packageName, simpleClassName);
	}

	private char[][] toNameSegments(String packageName, char[] latestSegment) {
		int i;
		// A null package gives no package segments, so a null package with a class name yields
		// only that one segment.
		String[] split = packageName == null ? new String[0] : packageName.split("\\.");

		int length = split.length;
		// For example, package com.acme with class Foo gives two package segments plus one: {com,
		// acme, Foo}.
		char[][] res = new char[length + (latestSegment != null ? 1 : 0)][];
		for (i = -1; ++i < length;) {
			res[i] = this.symbolTable.getCharArray(split[i].toCharArray());
		}
		if (latestSegment != null) {
			res[length] = this.symbolTable.getCharArray(latestSegment);
		}
		return res;
	}
}
