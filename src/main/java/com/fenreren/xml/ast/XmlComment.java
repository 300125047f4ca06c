package com.fenreren.xml.ast;

import com.fenreren.xml.XmlGenerator;

/**
 * The text of a comment, without its delimiters.
 */
public class XmlComment extends XmlContent {

	public char[] comment;

	/**
	 * When parsed, the span includes the "<!--" and "-->" delimiters.
	 */
	public XmlComment(int start, int stop, char[] comment) {
		super(start, stop);
		this.comment = comment;
	}

	@Override
	public void generateUsing(XmlGenerator generator) {
		generator.generateXmlComment(this);
	}
}
