/*
 * Type that reports itself as an array and adds an element count to the inherited name and
 * dimension.
 */
package com.fenreren.cgen.ast;

public class CArrayType extends CType {
	public int nbElements;
	
	/**
	 * Leaves nbElements at 0 and dimension at its default of 0.
	 */
	public CArrayType(char[] name) {
		super(name);
	}
	
	public CArrayType(char[] name, int dimension, int nbElements) {
		super(name, dimension);
		this.nbElements = nbElements;
	}
	
	public CArrayType(CType type, int nbElements) {
		super(type.name, type.dimension);
		this.nbElements = nbElements;
	}

	public boolean isArray() {
		return true;
	}
}
