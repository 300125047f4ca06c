package com.fenreren.xml.ast;

import com.fenreren.xml.XmlGenerator;
import com.fenreren.util.source.SourceSpan;

/**
 * An XML document: an optional prolog, an optional comment before the root, and the root.
 */
public class XmlDocument extends SourceSpan {

	public XmlProlog prolog;
	/**
	 * Not a constructor argument: the parser sets it afterwards, and factory-built documents leave
	 * it null.
	 */
	public XmlComment topComment;
	public AbstractXmlElement root;

	public XmlDocument(int start, int stop, XmlProlog prolog, AbstractXmlElement root) {
		super(null, null, start, stop);
		this.prolog = prolog;
		this.root = root;
	}

	public void generateUsing(XmlGenerator generator) {
		generator.generateXmlDocument(this);
	}
}
