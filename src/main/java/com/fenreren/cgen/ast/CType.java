/*
 * Named C type with a pointer depth and a volatile flag. getName builds its text form, and
 * toString returns that same text.
 */
package com.fenreren.cgen.ast;

public class CType {
	public char[] name;
	public int dimension;
	public boolean isVolatile;
	
	/**
	 * Copies the name, dimension and volatile flag; the name array itself is shared with the
	 * source type, not copied.
	 */
	public CType(CType type) {
		this.name = type.name;
		this.dimension = type.dimension;
		this.isVolatile = type.isVolatile;
	}
	
	public CType(char[] name) {
		this.name = name;
	}
	
	public CType(char[] name, int dimension) {
		this(name, dimension, false);
	}

	public CType(char[] name, int dimension, boolean isVolatile) {
		this.name = name;
		this.dimension = dimension;
		this.isVolatile = isVolatile;
	}
	
	public void setVolatile() {
		this.isVolatile = true;
	}
	
	public String getName() {
		StringBuffer buffer = new StringBuffer();

		if (this.isVolatile) buffer.append("volatile").append(' ');
		buffer.append(this.name);
		int dim = this.dimension;

		// Appends one star per dimension: name int with dimension 2 and volatile set gives
		// 'volatile int**', while dimension 0 adds no star.
		while (--dim >= 0) {
			buffer.append('*');
		}
		return buffer.toString();
	}
	
	public boolean isStruct() {
		return false;
	}
	
	public boolean isArray() {
		return false;
	}
	
	public String toString() {
		return this.getName();
	}
}
