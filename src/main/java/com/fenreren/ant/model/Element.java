package com.fenreren.ant.model;

import com.fenreren.ant.ProjectVisitor;

/**
 * An element of the abstract syntax tree.
 * Such an element can be used to represent the XML structure.
 */
public class Element extends Visitable {
	
	public String name;
	public Attribute[] attributes;
	/**
	 * Attributes and children stay null until assigned, because the constructor sets only the
	 * name. Visitors must allow null arrays.
	 */
	public Element[] elements;
	
	/**
	 * Create an element with such a name.
	 * @param theName
	 */
	public Element(String theName) {
		this.name = theName;
	}

	@Override
	public void visitUsing(ProjectVisitor visitor) {
		visitor.visitElement(this);
	}
}
