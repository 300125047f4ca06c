/*
 * Root of the model: it keeps the source path and its characters, and links to the input pump, the
 * displays and the fonts. Visiting starts here through visitSystemMicroUI.
 */
package com.fenreren.microej.systemmicrouigen.model;

import java.io.File;

import com.fenreren.microej.systemmicrouigen.SystemMicroUIVisitor;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

public class SystemMicroUI extends Node {

	/**
	 * Starting priority read by both Display and InputPump.
	 */
	public static final int DEFAULT_PRIORITY = 5;

	public File path;

	/**
	 * Kept alongside path so positions stored in SourceInfo can be mapped back to text.
	 */
	public char[] sourceChars;

	public InputPump inputPump;
	public Display[] displays;
	public Fonts fonts;

	public SystemMicroUI(SourceInfo sourceInfo, File path,
			char[] sourceChars) {
		super(sourceInfo);
		this.path = path;
		this.sourceChars = sourceChars;
	}

	@Override
	public void visitUsing(SystemMicroUIVisitor v) {
		v.visitSystemMicroUI(this);
	}
}
