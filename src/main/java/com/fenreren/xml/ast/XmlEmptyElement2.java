package com.fenreren.xml.ast;

import com.fenreren.xml.XmlGenerator;

/**
 * An element without contents, such as &lt;name a="1"/&gt;.
 */
public class XmlEmptyElement2 extends XmlEmptyElement {

	public XmlEmptyElement2(int start, int stop, char[] elementName, XmlAttribute[] attributes) {
		super(start, stop, elementName, attributes);
	}

	@Override
	public void generateUsing(XmlGenerator generator) {
		generator.generateXmlEmptyElement(this);
	}
}
