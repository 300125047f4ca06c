/*
 * Pairs a SourceSpan with the SystemMicroUI whose text it points into, and exposes the span's
 * start and stop offsets.
 */
package com.fenreren.microej.systemmicrouigen.util.source;

import com.fenreren.microej.systemmicrouigen.model.SystemMicroUI;
import com.fenreren.util.source.SourceSpan;

public class SourceInfo {
	public SourceSpan source;
	public SystemMicroUI systemmicroui;

	public SourceInfo(SystemMicroUI systemmicroui, SourceSpan source) {
		this.systemmicroui = systemmicroui;
		this.source = source;
	}

	/**
	 * Both read through source, so a null span throws when either method is called.
	 */
	public int start() { return source.start; }
	public int stop() { return source.stop; }
}
