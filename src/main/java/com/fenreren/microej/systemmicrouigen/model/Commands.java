/*
 * An Input subtype with no state of its own, whose only behaviour is routing a visitor to
 * visitCommands so visitors can tell it apart from other inputs.
 */
package com.fenreren.microej.systemmicrouigen.model;

import com.fenreren.microej.systemmicrouigen.SystemMicroUIVisitor;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

public class Commands extends Input {
	public Commands(SystemMicroUI systemMicroUI, SourceInfo sourceInfo,
			char[] name) {
		super(systemMicroUI, sourceInfo, name);
	}

	@Override
	public void visitUsing(SystemMicroUIVisitor v) {
		v.visitCommands(this);
	}
}
