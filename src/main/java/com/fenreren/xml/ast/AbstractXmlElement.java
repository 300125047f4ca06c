package com.fenreren.xml.ast;

/**
 * What an empty element and an element with contents share: the name and the attributes.
 */
public abstract class AbstractXmlElement extends XmlContent {

	public char[] elementName;
	/**
	 * Never null: no attributes is an empty array.
	 */
	public XmlAttribute[] attributes;
	/**
	 * Set by the XML parser: one slot per attribute its tag descriptor names, in that order, null
	 * where the attribute is absent.
	 */
	public XmlAttribute[] sortedAttributes;

	public AbstractXmlElement(int start, int stop, char[] elementName, XmlAttribute[] attributes) {
		super(start, stop);
		this.elementName = elementName;
		// A fresh empty array replaces null, so attributes can be iterated without a check.
		this.attributes = attributes == null ? new XmlAttribute[0] : attributes;
	}
}
