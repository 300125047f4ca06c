package com.fenreren.xml.parser;

/**
 * Well-formed XML that its tag descriptors refuse: an unknown tag or attribute, a tag out of place,
 * a duplicate or a missing attribute.
 */
public class XmlParseException extends XmlSyntaxException {

	public XmlParseException(String message, int start, int stop) {
		// Positions point at the tag name or at the offending attribute, not at the whole element.
		super(message, start, stop);
	}
}
