/*
 * A Range identified by name, with an optional specificSections value, both kept as raw character
 * arrays and visited via visitKnownRange.
 */
package com.fenreren.microej.systemmicrouigen.model;

import com.fenreren.microej.systemmicrouigen.SystemMicroUIVisitor;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

public class KnownRange extends Range {
	public char[] name;
	public char[] specificSections;

	public KnownRange(SystemMicroUI systemMicroUI, SourceInfo sourceInfo,
		       		  char[] name, char[] specificSections) {
		super(systemMicroUI, sourceInfo);
		this.name = name;
		this.specificSections = specificSections;
	}

	@Override
	public void visitUsing(SystemMicroUIVisitor v) {
		v.visitKnownRange(this);
	}
}
