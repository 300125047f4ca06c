package com.fenreren.ant.model;

import com.fenreren.ant.ProjectVisitor;

/**
 * This is a value composed of the concatenation of sub-values.
 * This composition occurs when the use of properties is detected within a value sequence.
 */
public class ConcatValue extends Value {
	
	/**
	 * The sub-values in order. The full value is their texts joined, for example a literal, then a
	 * property reference, then a literal.
	 */
	public Value[] elements;
	
	/**
	 * Create a value
	 * @param theElements the component sub-values
	 */
	public ConcatValue(Value[] theElements) {
		this.elements = theElements;
	}

	@Override
	public void visitUsing(ProjectVisitor visitor) {
		visitor.visitConcatValue(this);
	}
}
