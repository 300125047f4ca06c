package com.fenreren.ant.model;

import com.fenreren.ant.ProjectVisitor;

/**
 * A structured path.
 */
public class SequentialPath extends PathNode {
	
	/**
	 * Nested path nodes in order. These may include other SequentialPaths, so visitors must
	 * recurse.
	 */
	public PathNode[] paths;
	
	/** Create such a path for the proposed sub-paths */
	public SequentialPath(PathNode[] thePaths) {
		this.paths = thePaths;
	}

	@Override
	public void visitUsing(ProjectVisitor visitor) {
		visitor.visitSequentialPath(this);	
	}
}
