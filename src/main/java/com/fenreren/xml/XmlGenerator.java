/*
 * Base class for walking an XML tree; each node calls back into it through generateUsing. The
 * default document walk visits the prolog when present and then the root. The default element walk
 * visits each content node in order and writes nothing itself. Attribute values and declarations
 * are ignored unless a subclass overrides them, as StringXmlGenerator does to produce output.
 */
package com.fenreren.xml;

import com.fenreren.xml.ast.XmlAttribute;
import com.fenreren.xml.ast.XmlAttributeValue;
import com.fenreren.xml.ast.XmlCharData;
import com.fenreren.xml.ast.XmlComment;
import com.fenreren.xml.ast.XmlContent;
import com.fenreren.xml.ast.XmlDeclaration;
import com.fenreren.xml.ast.XmlDocument;
import com.fenreren.xml.ast.XmlElement;
import com.fenreren.xml.ast.XmlEmptyElement;
import com.fenreren.xml.ast.XmlProlog;

public abstract class  XmlGenerator {

	public abstract void generateXmlAttribute(XmlAttribute xmlAttribute);
	
	public abstract void generateXmlCharData(XmlCharData xmlCharData);
	
	public abstract void generateXmlComment(XmlComment xmlComment);
	
	public void generateXmlDocument(XmlDocument xmlDocument) {
		if (xmlDocument.prolog != null)
			xmlDocument.prolog.generateUsing(this);
		xmlDocument.root.generateUsing(this);
	}

	public abstract void generateXmlEmptyElement(XmlEmptyElement xmlEmptyElement);

	public void generateXmlElement(XmlElement xmlElement) {
		XmlContent[] contents = xmlElement.contents;
		// Null contents are skipped rather than failing.
		if (contents != null) {
			int i = -1, n = contents.length;
			while (++i < n) {
				contents[i].generateUsing(this);
			}
		}
	}


	
	public abstract void generateXmlProlog(XmlProlog xmlProlog);

	public void generateXmlAttributeValue(XmlAttributeValue attributeValue) {
		// does nothing
	}

	public void generateXmlDeclaration(XmlDeclaration xmlDeclaration) {
		// does nothing		
	}
}
