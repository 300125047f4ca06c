/*
 * An Input subtype that holds two integer arrays and dispatches to visitStates.
 */
package com.fenreren.microej.systemmicrouigen.model;

import com.fenreren.microej.systemmicrouigen.SystemMicroUIVisitor;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

public class States extends Input {

	/**
	 * Both arrays stay null until assigned, unlike the empty-array defaults elsewhere in the
	 * model.
	 */
	public int[] values;
	public int[] numbers;

	public States(SystemMicroUI systemMicroUI, SourceInfo sourceInfo,
			char[] name) {
		super(systemMicroUI, sourceInfo, name);
	}

	@Override
	public void visitUsing(SystemMicroUIVisitor v) {
		v.visitStates(this);
	}
}
