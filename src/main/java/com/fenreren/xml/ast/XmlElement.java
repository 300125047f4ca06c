package com.fenreren.xml.ast;

import com.fenreren.xml.XmlGenerator;

/**
 * An element with a start tag, contents and an end tag.
 */
public class XmlElement extends AbstractXmlElement {

	/**
	 * Null until assigned after construction; the base generator treats null as no contents.
	 */
	public XmlContent[] contents;

	public XmlElement(int start, int stop, char[] elementName, XmlAttribute[] attributes) {
		super(start, stop, elementName, attributes);
	}

	@Override
	public void generateUsing(XmlGenerator generator) {
		generator.generateXmlElement(this);
	}
}
