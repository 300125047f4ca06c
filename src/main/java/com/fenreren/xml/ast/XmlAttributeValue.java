/*
 * Holds the value with references already replaced; the parser spans it from the opening quote to
 * just past the closing one.
 */
package com.fenreren.xml.ast;

import com.fenreren.xml.XmlGenerator;
import com.fenreren.util.source.SourceSpan;

/**
 * The value of an attribute, without its quotes.
 */
public class XmlAttributeValue extends SourceSpan {

	public char[] chars;

	public XmlAttributeValue(int start, int stop, char[] chars) {
		super(null, null, start, stop);
		this.chars = chars;
	}

	public void generateUsing(XmlGenerator generator) {
		generator.generateXmlAttributeValue(this);
	}
}
