/*
 * A Touch subtype that adds a maximum pointer count and dispatches to visitMultiTouch; it inherits
 * extended = 1 from Touch.
 */
package com.fenreren.microej.systemmicrouigen.model;

import com.fenreren.microej.systemmicrouigen.SystemMicroUIVisitor;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

public class MultiTouch extends Touch {
	/**
	 * Defaults to 0 until assigned.
	 */
	public int maxpointers;

	public MultiTouch(SystemMicroUI systemMicroUI, SourceInfo sourceInfo,
			char[] name) {
		super(systemMicroUI, sourceInfo, name);
	}

	@Override
	public void visitUsing(SystemMicroUIVisitor v) {
		v.visitMultiTouch(this);
	}
}
