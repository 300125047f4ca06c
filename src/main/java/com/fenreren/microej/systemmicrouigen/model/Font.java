/*
 * A model element tying one font file to the character ranges it covers, and dispatching to
 * visitFont.
 */
package com.fenreren.microej.systemmicrouigen.model;

import java.io.File;

import com.fenreren.microej.systemmicrouigen.SystemMicroUIVisitor;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

public class Font extends UiElement {

	public File file;
	public Range[] ranges;

	public Font(SystemMicroUI systemMicroUI, SourceInfo sourceInfo,
			File file) {
		super(systemMicroUI, sourceInfo);
		this.file = file;
		// Starts empty rather than null; callers replace the whole array to add ranges, since
		// arrays cannot grow.
		this.ranges = new Range[0];
	}

	@Override
	public void visitUsing(SystemMicroUIVisitor v) {
		v.visitFont(this);
	}
}
