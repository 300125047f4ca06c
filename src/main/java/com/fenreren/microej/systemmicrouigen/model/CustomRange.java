/*
 * A Range whose bounds are two character arrays, stored exactly as given with no parsing or
 * ordering check, and visited through visitCustomRange.
 */
package com.fenreren.microej.systemmicrouigen.model;

import com.fenreren.microej.systemmicrouigen.SystemMicroUIVisitor;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

public class CustomRange extends Range {
	public char[] start;
	public char[] end;

	public CustomRange(SystemMicroUI systemMicroUI, SourceInfo sourceInfo,
			char[] start, char[] end) {
		super(systemMicroUI, sourceInfo);
		this.start = start;
		this.end = end;
	}

	@Override
	public void visitUsing(SystemMicroUIVisitor v) {
		v.visitCustomRange(this);
	}
}
