/*
 * A model element that holds the list of input generators together with a priority, and dispatches
 * to visitInputPump.
 */
package com.fenreren.microej.systemmicrouigen.model;

import com.fenreren.microej.systemmicrouigen.SystemMicroUIVisitor;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

public class InputPump extends UiElement {
	/**
	 * Shares the default of 5 from SystemMicroUI until set.
	 */
	public int priority = SystemMicroUI.DEFAULT_PRIORITY;
	public Input[] gens;

	public InputPump(SystemMicroUI systemMicroUI, SourceInfo sourceInfo) {
		super(systemMicroUI, sourceInfo);
		// Begins with no inputs; the array is replaced, not grown, when inputs are added.
		gens = new Input[0];
	}

	@Override
	public void visitUsing(SystemMicroUIVisitor v) {
		v.visitInputPump(this);
	}
}
