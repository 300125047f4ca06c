/*
 * An Input subtype that carries a list of key/value Property nodes and a class name, and
 * dispatches to visitCustomInput.
 */
package com.fenreren.microej.systemmicrouigen.model;

import com.fenreren.microej.systemmicrouigen.SystemMicroUIVisitor;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

public class CustomInput extends Input {

	/**
	 * Starts as an empty array rather than null, so visitors can loop over it even when no
	 * properties were attached.
	 */
	public Property[] properties = new Property [0];
	/**
	 * Stays null until assigned after construction.
	 */
	public char[] clazz;

	public CustomInput(SystemMicroUI systemMicroUI, SourceInfo sourceInfo,
						    char[] name) {
		super(systemMicroUI, sourceInfo, name);
	}

	@Override
	public void visitUsing(SystemMicroUIVisitor v) {
		v.visitCustomInput(this);
	}
}
