/*
 * An Input subtype that adds an integer extended field and dispatches a visitor to visitButtons;
 * Pointer and Touch build on it.
 */
package com.fenreren.microej.systemmicrouigen.model;

import com.fenreren.microej.systemmicrouigen.SystemMicroUIVisitor;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

public class Buttons extends Input {
	/**
	 * Defaults to 0; the Touch constructor sets it to 1 for Touch and MultiTouch instances.
	 */
	public int extended;

	public Buttons(SystemMicroUI systemMicroUI, SourceInfo sourceInfo,
			char[] name) {
		super(systemMicroUI, sourceInfo, name);
	}

	@Override
	public void visitUsing(SystemMicroUIVisitor v) {
		v.visitButtons(this);
	}
}
