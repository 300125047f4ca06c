/*
 * Built by the parser only when the text begins with <?xml; it wraps that declaration and shares
 * its span.
 */
package com.fenreren.xml.ast;

import com.fenreren.xml.XmlGenerator;
import com.fenreren.util.source.SourceSpan;

public class XmlProlog extends SourceSpan {

	public XmlDeclaration declaration;

	public XmlProlog(int start, int stop, XmlDeclaration declaration) {
		super(null, null, start, stop);
		this.declaration = declaration;
	}

	public void generateUsing(XmlGenerator generator) {
		generator.generateXmlProlog(this);
	}
}
