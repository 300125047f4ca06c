/*
 * Carries a message and a character span exposed through startPosition and stopPosition; isWarning
 * is always false, and -1 marks a span not yet known.
 */
package com.fenreren.xml.parser;

import common.errors.handler.SyntaxNode;

/**
 * The text is not well-formed XML at [start, stop).
 */
public class XmlSyntaxException extends SyntaxNode {

	public int start, stop;

	public XmlSyntaxException(String message, int start, int stop) {
		super(message);
		this.start = start;
		this.stop = stop;
	}

	@Override
	public int startPosition() {
		return start;
	}

	@Override
	public int stopPosition() {
		return stop;
	}

	@Override
	public boolean isWarning() {
		return false;
	}
}
