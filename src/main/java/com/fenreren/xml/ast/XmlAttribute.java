/*
 * Holds one attribute's name and value node; the parser spans it from the name's first character
 * to just past the closing quote.
 */
package com.fenreren.xml.ast;

import com.fenreren.xml.XmlGenerator;
import com.fenreren.util.source.SourceSpan;

public class XmlAttribute extends SourceSpan {

	public char[] name;
	public XmlAttributeValue value;

	public XmlAttribute(int start, int stop, char[] name, XmlAttributeValue value) {
		super(null, null, start, stop);
		this.name = name;
		this.value = value;
	}

	public void generateUsing(XmlGenerator generator) {
		generator.generateXmlAttribute(this);
	}
}
