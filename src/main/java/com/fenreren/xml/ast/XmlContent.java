package com.fenreren.xml.ast;

import com.fenreren.xml.XmlGenerator;
import com.fenreren.util.source.SourceSpan;

/**
 * What an element may hold: elements, character data and comments. Each node sends itself to the
 * matching generate method of the generator.
 */
public abstract class XmlContent extends SourceSpan {

	public XmlContent(int start, int stop) {
		super(null, null, start, stop);
	}

	/**
	 * Each subclass calls only the generate method that matches its own type.
	 */
	public abstract void generateUsing(XmlGenerator generator);
}
