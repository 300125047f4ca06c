/*
 * A Pointer subtype linked to the Display it belongs to, visited via visitTouch.
 */
package com.fenreren.microej.systemmicrouigen.model;

import com.fenreren.microej.systemmicrouigen.SystemMicroUIVisitor;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

public class Touch extends Pointer {
	public Display display;

	public Touch(SystemMicroUI systemMicroUI, SourceInfo sourceInfo,
			char[] name) {
		super(systemMicroUI, sourceInfo, name);
		// Overrides the Buttons default of 0; runs after the super chain, so MultiTouch also ends
		// up with 1.
		extended = 1;
	}

	@Override
	public void visitUsing(SystemMicroUIVisitor v) {
		v.visitTouch(this);
	}
}
