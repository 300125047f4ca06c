/*
 * Holds the attributes read between <?xml and ?>, in source order; the parser spans it from offset
 * 0 to just past ?>.
 */
package com.fenreren.xml.ast;

import com.fenreren.xml.XmlGenerator;
import com.fenreren.util.source.SourceSpan;

/**
 * The &lt;?xml ...?&gt; declaration and its attributes.
 */
public class XmlDeclaration extends SourceSpan {

	public XmlAttribute[] attributes;

	public XmlDeclaration(int start, int stop, XmlAttribute[] attributes) {
		super(null, null, start, stop);
		this.attributes = attributes;
	}

	public void generateUsing(XmlGenerator generator) {
		generator.generateXmlDeclaration(this);
	}
}
