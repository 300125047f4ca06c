/*
 * Abstract base shared by KnownRange and CustomRange so a Font can hold either kind in one array.
 */
package com.fenreren.microej.systemmicrouigen.model;

import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

public abstract class Range extends UiElement {
	public Range(SystemMicroUI systemMicroUI, SourceInfo sourceInfo) {
		super(systemMicroUI, sourceInfo);
	}
}
