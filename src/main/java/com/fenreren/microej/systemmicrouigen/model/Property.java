/*
 * A key/value pair held as raw character arrays, attached to a CustomInput's properties and
 * visited via visitProperty.
 */
package com.fenreren.microej.systemmicrouigen.model;

import com.fenreren.microej.systemmicrouigen.SystemMicroUIConstants;
import com.fenreren.microej.systemmicrouigen.SystemMicroUIVisitor;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

public class Property extends UiElement implements SystemMicroUIConstants {

	public char[] key;
	public char[] value;

	public Property(SystemMicroUI systemMicroUI, SourceInfo sourceInfo,
			char[] key, char[] value) {
		super(systemMicroUI, sourceInfo);
		this.key = key;
		this.value = value;
	}

	@Override
	public void visitUsing(SystemMicroUIVisitor v) {
		v.visitProperty(this);
	}
}
