package com.fenreren.ant.model;

import com.fenreren.ant.ProjectVisitor;

/**
 * Declaring a reusable path.
 */
public class PathDeclaration extends Declaration {
	
	public Value id;
	/**
	 * Ordered path content, where each entry is a PathElement, FileSet or SequentialPath. The id
	 * is a Value, so it may contain references.
	 */
	public PathNode[] elements;
	
	/**
	 * Create a declaration the named path whose id is the proposed expression 
	 * and whose elements are enumerated by the proposed PathNode array
	 * @param theId
	 * @param theElements
	 */
	public PathDeclaration(Value theId, PathNode[] theElements) {
		this.id = theId;
		this.elements = theElements;
	}

	@Override
	public void visitUsing(ProjectVisitor visitor) {
		visitor.visitPathDeclaration(this);
	}
}
