package com.fenreren.ant.model;

import com.fenreren.ant.ProjectVisitor;

/**
 * An element included in a path.
 */
public class PathElement extends PathNode {
	
	/**
	 * A single location given as an expression, which may contain property references.
	 */
	public Value location;
	
	/**
	 * Create the path element denoted by such a location.
	 * @param theLocation
	 */
	public PathElement(Value theLocation) {
		this.location = theLocation;
	}

	@Override
	public void visitUsing(ProjectVisitor visitor) {
		visitor.visitPathElement(this);
	}
}
