package com.fenreren.ant.model;

import com.fenreren.ant.ProjectVisitor;

/**
 * A declaration of a property. It is a pair associating a name expression and a value expression.
 */
public class PropertyDeclaration extends Declaration {
	
	/**
	 * Name and value are both expressions. They stay null until assigned, because no constructor
	 * sets them.
	 */
	public Value name;
	public Value value;

	@Override
	public void visitUsing(ProjectVisitor visitor) {
		visitor.visitPropertyDeclaration(this);
	}
}
