package com.fenreren.ant.model;

import com.fenreren.ant.ProjectVisitor;

/**
 * Composite attribute of a task. An attribute is constituted of a name and a value.
 */
public class Attribute extends Visitable {
	
	public String name;
	public Value value;
	
	/**
	 * Create an attribute with the proposed name and value.
	 * @param theName
	 * @param theValue
	 */
	public Attribute(String theName, Value theValue) {
		this.name = theName;
		this.value = theValue;
	}

	/**
	 * The visitor receives the whole attribute and reads name and value itself. No child is
	 * visited from here.
	 */
	@Override
	public void visitUsing(ProjectVisitor visitor) {
		visitor.visitAttribute(this);
	}
}
