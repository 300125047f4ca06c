/*
 * Built by the parser when a tag's attributes end in />; it spans from the < to just past />, with
 * no contents array.
 */
package com.fenreren.xml.ast;

import com.fenreren.xml.XmlGenerator;

/**
 * An element without contents, such as &lt;name a="1"/&gt;.
 */
public class XmlEmptyElement extends AbstractXmlElement {

	public XmlEmptyElement(int start, int stop, char[] elementName, XmlAttribute[] attributes) {
		super(start, stop, elementName, attributes);
	}

	@Override
	public void generateUsing(XmlGenerator generator) {
		generator.generateXmlEmptyElement(this);
	}
}
