package com.fenreren.ant.model;

import com.fenreren.ant.ProjectVisitor;

/**
 * Custom task
 */
public class CustomTask extends Task {
	
	/**
	 * The wrapped element is the whole task. Its name is the task name and its attributes are the
	 * task attributes.
	 */
	public Element element;

	/**
	 * Declare an equivalent of the proposed element.
	 * @param element
	 **/
	public CustomTask(Element element) {
		super();
		this.element = element;
	}

	@Override
	public void visitUsing(ProjectVisitor visitor) {
		visitor.visitCustomTask(this);
	}
}
