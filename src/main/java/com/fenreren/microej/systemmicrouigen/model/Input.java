package com.fenreren.microej.systemmicrouigen.model;

import com.fenreren.microej.systemmicrouigen.SystemMicroUIConstants;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

/**
 * Common base of all inputs: a name, an optional Displayable listener and a numeric id.
 */
public abstract class Input extends UiElement implements SystemMicroUIConstants {

	public char[] name;
	public Displayable listener;
	public int id;

	public Input(SystemMicroUI systemMicroUI, SourceInfo sourceInfo,
			char[] name) {
		super(systemMicroUI, sourceInfo);
		this.name = name;
	}

	/**
	 * An input counts as enabled for any id other than INVALID_EVENT_GENERATOR, including the
	 * default 0.
	 */
	public boolean isEnabled() {
		return id != INVALID_EVENT_GENERATOR;
	}
}
