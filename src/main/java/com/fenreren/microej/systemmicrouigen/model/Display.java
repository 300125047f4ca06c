/*
 * A named, numbered model element that implements Displayable, so an input's listener can point at
 * it. It starts at the shared default priority and dispatches to visitDisplay.
 */
package com.fenreren.microej.systemmicrouigen.model;

import com.fenreren.microej.systemmicrouigen.SystemMicroUIVisitor;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

public class Display extends UiElement implements Displayable {

	public boolean defaultDisplay;
	public char[] name;
	public int id;
	/**
	 * Set to SystemMicroUI.DEFAULT_PRIORITY (5) by the constructor; a caller overrides it
	 * afterwards.
	 */
	public int priority;

	public Display(SystemMicroUI systemMicroUI, SourceInfo sourceInfo,
			char[] name, int id) {
		super(systemMicroUI, sourceInfo);
		this.name = name;
		this.id = id;
		priority = SystemMicroUI.DEFAULT_PRIORITY;
	}

	@Override
	public void visitUsing(SystemMicroUIVisitor v) {
		v.visitDisplay(this);
	}

	@Override
	public char[] getName() {
		return name;
	}

	@Override
	public boolean isDisplay() {
		return true;
	}

}
