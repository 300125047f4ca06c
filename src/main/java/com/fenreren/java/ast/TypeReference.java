package com.fenreren.java.ast;

import java.util.Arrays;

import com.fenreren.generator.CodeGenerator;

/**
 * A use of a type: a base type (id 1 boolean, 2 byte, 3 char, 4 short, 5 int, 6 long, 7 float,
 * 8 double, 9 void), or a type known by its qualified name (id 0) and, when this tree declares it,
 * by its declaration; with a number of array dimensions. Two references are equal when they name
 * the same type with the same dimensions.
 */
public class TypeReference extends AstNode {

	public static final int DimNoQualifier = 0;
	public static final int DimQualifierUpper = 1;
	public static final int DimQualifierRo = 2;

	public char[][] fullyQualifiedName;
	public int id;
	public int dimensions;
	public TypeDeclaration declaration;
	/** The qualifier of each dimension; null when none has one. */
	public int[] dimQualifiers;

	public TypeReference(char[][] fullyQualifiedName, int dimensions) {
		this.fullyQualifiedName = fullyQualifiedName;
		this.dimensions = dimensions;
	}

	public TypeReference(TypeDeclaration declaration) {
		this(declaration.fullyQualifiedName, 0);
		this.declaration = declaration;
	}

	private static TypeReference baseType(int id, int dimensions) {
		// Base types have no name. equals and hashCode accept the null, and deepHashCode gives 0
		// for it.
		TypeReference reference = new TypeReference(null, dimensions);
		reference.id = id;
		return reference;
	}

	public static TypeReference getVoidReference() {
		return baseType(9, 0);
	}

	public static TypeReference getIntReference(int dimensions) {
		return baseType(5, dimensions);
	}

	public boolean isBasetypeOrArrayOfBasetype() {
		// Ignores dimensions, so int[][] counts as well as int.
		return id >= 1 && id <= 9;
	}

	public boolean isDouble() {
		return id == 8 && dimensions == 0;
	}

	public boolean isFloat() {
		return id == 7 && dimensions == 0;
	}

	/** True for arrays and for types this tree does not declare. */
	public boolean isPreExistingTypeOrArray() {
		// Base types have no declaration either, so they count as pre-existing.
		return declaration == null || dimensions > 0;
	}

	public int getDimQualifier(int dimension) {
		// With qualifiers present, dimension must be below the length of dimQualifiers.
		return dimQualifiers == null ? DimNoQualifier : dimQualifiers[dimension];
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateTypeReference(this);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof TypeReference)) {
			return false;
		}
		TypeReference reference = (TypeReference) other;
		// Declaration and dimQualifiers play no part, so references differing only in those are
		// equal.
		return id == reference.id && dimensions == reference.dimensions
				&& Arrays.deepEquals(fullyQualifiedName, reference.fullyQualifiedName);
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals; for example int[] hashes to 0 * 31 + 5 * 7 + 1 = 36.
		return Arrays.deepHashCode(fullyQualifiedName) * 31 + id * 7 + dimensions;
	}
}
