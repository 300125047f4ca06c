/*
 * A Buttons subtype that adds a width and a height and dispatches to visitPointer; Touch extends
 * it.
 */
package com.fenreren.microej.systemmicrouigen.model;

import com.fenreren.microej.systemmicrouigen.SystemMicroUIVisitor;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

public class Pointer extends Buttons {
	/**
	 * Both dimensions default to 0 until set.
	 */
	public int width;
	public int height;

	public Pointer(SystemMicroUI systemMicroUI, SourceInfo sourceInfo,
			char[] name) {
		super(systemMicroUI, sourceInfo, name);
	}

	@Override
	public void visitUsing(SystemMicroUIVisitor v) {
		v.visitPointer(this);
	}
}
