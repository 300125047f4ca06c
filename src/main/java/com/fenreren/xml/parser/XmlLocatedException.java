package com.fenreren.xml.parser;

/**
 * Raised without a position, such as at the end of the input; the catcher locates it with the
 * scanner's current token.
 */
public class XmlLocatedException extends XmlSyntaxException {

	public XmlLocatedException(String message) {
		// start and stop stay -1 until the catcher assigns them.
		super(message, -1, -1);
	}
}
