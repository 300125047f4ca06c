/*
 * Base for every element below the root, keeping a back-reference to the owning SystemMicroUI next
 * to its source position.
 */
package com.fenreren.microej.systemmicrouigen.model;

import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

abstract public class UiElement extends Node {
	public SystemMicroUI systemMicroUI;

	public UiElement(SystemMicroUI systemMicroUI, SourceInfo sourceInfo) {
		super(sourceInfo);
		this.systemMicroUI = systemMicroUI;
	}
}
