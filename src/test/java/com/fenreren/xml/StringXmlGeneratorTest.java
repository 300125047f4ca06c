/*
 * Builds an XML tree through XmlFactory and checks StringXmlGenerator's exact output. That covers
 * the prolog, a top comment, tab indentation, a self-closing empty element, and escaping in
 * attributes and character data.
 */
package com.fenreren.xml;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.fenreren.xml.ast.XmlAttribute;
import com.fenreren.xml.ast.XmlCharData;
import com.fenreren.xml.ast.XmlContent;
import com.fenreren.xml.ast.XmlDocument;
import com.fenreren.xml.ast.AbstractXmlElement;

public class StringXmlGeneratorTest {

	@Test
	public void writesFactoryTreeWithEscapes() {
		// The int 12 prints as size="12". Null content makes the element self-closing.
		AbstractXmlElement empty = XmlFactory.createXmlElement("leaf".toCharArray(),
				new XmlAttribute[] { XmlFactory.createAttribute("size".toCharArray(), 12) }, null);
		// In the attribute, &, ', <, " and > become entities, é becomes &#xe9;, and the surrogate
		// pair becomes the single code point &#x1f600;. In character data only < is escaped.
		AbstractXmlElement root = XmlFactory.createXmlElement("root".toCharArray(),
				new XmlAttribute[] { XmlFactory.createAttribute("title".toCharArray(), "Tom & Jerry's caf\u00e9 <\"\uD83D\uDE00\">") },
				new XmlContent[] { XmlFactory.createXmlComment(" note "), empty,
						new XmlCharData("say \"1 < 2\"".toCharArray()) });
		XmlDocument document = XmlFactory.createXmlDocument(
				XmlFactory.createProlog(new XmlAttribute[] { XmlFactory.createAttribute("version".toCharArray(), "1.0") }),
				root);
		// The top comment is printed between the prolog and the root element.
		document.topComment = XmlFactory.createXmlComment("generated");

		StringXmlGenerator generator = new StringXmlGenerator("\n");
		generator.generateXmlDocument(document);

		assertEquals("<?xml version=\"1.0\"?>\n<!--generated-->\n"
				+ "<root title=\"Tom &amp; Jerry&apos;s caf&#xe9; &lt;&quot;&#x1f600;&quot;&gt;\">\n\t<!-- note -->\n\t<leaf size=\"12\"/>\n"
				+ "\tsay \"1 &lt; 2\"\n</root>", generator.toString());
	}
}
