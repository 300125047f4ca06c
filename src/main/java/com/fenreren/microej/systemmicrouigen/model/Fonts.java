/*
 * A model element that groups Font nodes under one parent and dispatches to visitFonts.
 */
package com.fenreren.microej.systemmicrouigen.model;

import com.fenreren.microej.systemmicrouigen.SystemMicroUIVisitor;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

public class Fonts extends UiElement {
	/**
	 * Empty by default, so an element with no fonts yields a zero-length array, not null.
	 */
	public Font[] fonts = new Font[0];

	public Fonts(SystemMicroUI systemMicroUI, SourceInfo sourceInfo) {
		super(systemMicroUI, sourceInfo);
	}

	@Override
	public void visitUsing(SystemMicroUIVisitor v) {
		v.visitFonts(this);
	}
}
