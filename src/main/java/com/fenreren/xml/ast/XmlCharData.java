package com.fenreren.xml.ast;

import com.fenreren.xml.XmlGenerator;

/**
 * Text between tags, with its references already replaced by their characters.
 */
public class XmlCharData extends XmlContent {

	public char[] rawData;

	public XmlCharData(char[] rawData) {
		// Both positions are 0, as for nodes that are built rather than read from a source.
		this(0, 0, rawData);
	}

	public XmlCharData(int start, int stop, char[] rawData) {
		super(start, stop);
		this.rawData = rawData;
	}

	@Override
	public void generateUsing(XmlGenerator generator) {
		generator.generateXmlCharData(this);
	}
}
