/*
 * Serializes an XML tree into text held in a StringBuffer, acting as the visitor that each node
 * calls back through generateUsing. generateXmlDocument clears the buffer and writes the prolog,
 * an optional top comment and the root. Elements recurse into their contents, putting each child
 * on its own line indented one tab per nesting level. Names, attribute values and character data
 * all pass through generateXmlChars, which escapes markup characters and writes anything outside
 * printable ASCII as a character reference. toString returns the buffer's text once generation is
 * done.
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
import com.fenreren.xml.ast.AbstractXmlElement;
import com.fenreren.xml.ast.XmlEmptyElement;
import com.fenreren.xml.ast.XmlProlog;
import com.fenreren.xml.ast.XmlVisitor;

public class StringXmlGenerator extends XmlGenerator implements XmlVisitor {

	/**
	 * Protected so subclasses append to the same output; generateXmlDocument replaces it.
	 */
	protected StringBuffer buffer = new StringBuffer();
	private String lineSeparator;
	
	/**
	 * Number of tabs newLine writes after each separator, raised and lowered around element
	 * contents.
	 */
	private int indentLevel;
	
	public StringXmlGenerator(String theSeparator) {
		super();
		lineSeparator = theSeparator;
	}

	public StringXmlGenerator() {
		this(System.getProperty("line.separator"));
	}

	public void generateXmlAttribute(XmlAttribute xmlAttribute) {
		generateXmlChars(xmlAttribute.name, true);
		buffer.append("=\"");
		generateXmlChars(xmlAttribute.value.chars, true);
		buffer.append('"');
	}

	public void generateXmlCharData(XmlCharData xmlCharData) {
		generateXmlChars(xmlCharData.rawData, false);
	}

	public void generateXmlComment(XmlComment xmlComment) {
		buffer.append("<!--")
		.append(xmlComment.comment)
		.append("-->");
	}

	public void generateXmlDocument(XmlDocument xmlDocument) {
		// A fresh buffer for each document, so a reused generator's toString holds only the latest
		// document.
		buffer = new StringBuffer();
		if (xmlDocument.prolog != null)
			xmlDocument.prolog.generateUsing(this);
		if (xmlDocument.topComment != null) {
			xmlDocument.topComment.generateUsing(this);
			// Puts the root on the line after the top comment; the prolog writes its own line
			// break.
			newLine();
		}
		xmlDocument.root.generateUsing(this);
	}
	
	private void writeElementStart(AbstractXmlElement element) {
		buffer.append('<');
		generateXmlChars(element.elementName, true);
		writeAttributes(element.attributes);
	}

	private void writeAttributes(XmlAttribute[] attributes) {
		// Each attribute gets one leading space, giving <a x="1" y="2". The array must be
		// non-null, and an empty one writes nothing.
		int i = -1, n = attributes.length;
		while (++i < n) {
			buffer.append(' ');
			attributes[i].generateUsing(this);
		}
	}

	public void generateXmlElement(XmlElement xmlElement) {
		writeElementStart(xmlElement);
		buffer.append('>');
		XmlContent[] xmlContents = xmlElement.contents;
		// A null or empty contents array gives <a></a> on one line. With two children b and c at
		// level 0 the output is <a>, newline and tab, <b/>, newline and tab, <c/>, newline, </a>.
		if (xmlContents != null && xmlContents.length > 0) {
			indentAndNewLine();

			int i = -1, n = xmlContents.length;
			while (++i < n) {
				xmlContents[i].generateUsing(this);
				if (i < n-1)
					newLine();
			}
			outdentAndNewLine();
		}
		buffer.append("</");
		generateXmlChars(xmlElement.elementName, true);
		buffer.append('>');
	}
	
	public void generateXmlProlog(XmlProlog xmlProlog) {
		if (xmlProlog.declaration != null) {
			xmlProlog.declaration.generateUsing(this);
			newLine();
		}
	}

	@Override
	public void generateXmlDeclaration(XmlDeclaration xmlDeclaration) {
		buffer.append("<?xml");
		writeAttributes(xmlDeclaration.attributes);
		buffer.append("?>");
	}

	protected void newLine() {
		buffer.append(lineSeparator);
		int j = indentLevel;
		while (--j >= 0)
			buffer.append('\t');
	}

	protected void indent() {
		indentLevel++;
	}

	protected void outdent() {
		indentLevel--;
	}

	protected void indentAndNewLine() {
		indentLevel++;
		newLine();
	}

	protected void outdentAndNewLine() {
		indentLevel--;
		newLine();
	}

	public String toString() {
		return buffer.toString();
	}


	public void generateXmlEmptyElement(XmlEmptyElement xmlEmptyElement) {
		writeElementStart(xmlEmptyElement);
		buffer.append("/>");
	}

	public void generateXmlAttributeValue(XmlAttributeValue xmlAttributeValue) {
		generateXmlChars(xmlAttributeValue.chars, true);
	}

	public void generateXmlChars(char[] chars, boolean inAttributeValue) {
		StringBuffer buf = buffer;
		for (int i = 0; i < chars.length; i++) {
			char ch = chars[i];
			switch(ch) {
			// Double quotes are escaped only inside attribute values, where they would end the
			// quoted value; single quotes are escaped in both contexts.
			case '"' :
				if (inAttributeValue)
					buf.append('&').append(ESC_QUOT).append(';');
				else
					buf.append(ch);
				break;
			case '&' :
				buf.append('&').append(ESC_AMP).append(';');
				break;
			case '\'' :
				buf.append('&').append(ESC_APOS).append(';');
				break;
			case '<' :
				buf.append('&').append(ESC_LT).append(';');
				break;
			case '>' :
				buf.append('&').append(ESC_GT).append(';');
				break;
			default :
				// printable ASCII is written as is, anything else as a hexadecimal character reference,
				// one for a surrogate pair
				if (ch >= ' ' && ch < 127)
					buf.append(ch);
				else {
					// codePointAt joins a high and low surrogate into one code point, and adding
					// charCount minus one to i lets the loop's increment step past the low half.
					// Control characters such as tab and newline also end up here.
					int code = Character.codePointAt(chars, i);
					i += Character.charCount(code) - 1;
					buf.append('&').append(ESC_HEXA).append(Integer.toHexString(code)).append(";");
				}
				break;
			}
		}
		
	}

}
