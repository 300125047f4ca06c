/*
 * Abstract base for elements that own a list of files, starting with an empty array.
 */
package com.fenreren.microej.systemmicrouigen.model;

import java.io.File;

import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

public abstract class ResourceSet extends UiElement {

	/**
	 * Empty rather than null by default, so loops over it need no null check.
	 */
	public File[] files = new File[0];

	public ResourceSet(SystemMicroUI systemMicroUI, SourceInfo sourceInfo) {
		super(systemMicroUI, sourceInfo);
	}
}
