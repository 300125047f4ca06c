/*
 * Root node of the build model; the constructor sets only name and description, so the comment,
 * default target, targets and imports stay null until assigned.
 */
package com.fenreren.ant.model;

import com.fenreren.ant.ProjectVisitor;

import java.io.File;

/**
 * A presentation of a Project.
 */
public class Project extends Visitable {
	
	public String name;
	public String description;
	public Comment comment;
	public Target defaultTarget;
	public Target[] targets;
	public File[] imports;

	/** Create a project */
	public Project(String theName, String theDescription) {
		this.name = theName;
		this.description = theDescription;
	}

	@Override
	public void visitUsing(ProjectVisitor visitor) {
		// Double dispatch: the visitor chooses how a project is handled.
		visitor.visitProject(this);
	}
}
