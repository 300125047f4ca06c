package com.fenreren.ant.model;

import com.fenreren.ant.ProjectVisitor;

/**
 * The simplest component of an attribute value.
 * Such a value is a value set by the developer, without any indirection.
 */
public class LiteralValue extends Value {
	
	public String value;

	/**
	 * Create the value made of the proposed characters.
	 * @param chars the characters forming the value
	 */
	public LiteralValue(char[] chars) {
		// This copies the characters into a new String, so later changes to the array do not alter
		// the value.
		this(new String(chars));
	}

	/**
	 * Create the value holding the proposed text.
	 * @param theValue the text of the value
	 */
	public LiteralValue(String theValue) {
		this.value = theValue;
	}

	/**
	 * Literals are dispatched to visitHardValue.
	 */
	@Override
	public void visitUsing(ProjectVisitor visitor) {
		visitor.visitHardValue(this);
	}
}
