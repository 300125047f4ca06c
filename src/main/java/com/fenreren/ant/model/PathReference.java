package com.fenreren.ant.model;

import com.fenreren.ant.ProjectVisitor;

/**
 * A reference to an existing path declaration
 */
public class PathReference extends Visitable {
	
	/**
	 * This holds the declaration object itself, so the reference follows that node instead of
	 * looking up its id.
	 */
	public PathDeclaration declaration;
	
	/**
	 * Create a reference to the proposed path declaration.
	 * @param theDeclaration
	 **/
	public PathReference(PathDeclaration theDeclaration) {
		this.declaration = theDeclaration;
	}

	@Override
	public void visitUsing(ProjectVisitor visitor) {
		visitor.visitPathReference(this);
	}
}
