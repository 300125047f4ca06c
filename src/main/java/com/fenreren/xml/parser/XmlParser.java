/*
 * Every method shares the scanner and advances its position past what it reads. parseXmlDocument
 * reads an optional declaration, the comments before the root, the root, then only spaces and
 * comments up to the end. parseElement and parseContents recurse into each other, passing each
 * element's descriptor down so every child tag is checked against its parent. Reads of a comment,
 * tag, attribute or end tag begin with scanner.mark(), so the scanner's start and stop cover the
 * token in progress when peek throws an XmlLocatedException. The analyser's descriptors must be
 * set before parsing, since descriptorOf reads them for every tag.
 */
package com.fenreren.xml.parser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import com.compiler.symbols.CompilationContext;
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
import com.fenreren.util.source.SourceSpan;

/**
 * Parses an XML text (UTF-8) into an XML tree, checking each element against the analyser's tag
 * descriptors. Tag and attribute names are interned in the compilation context; every node keeps
 * its position and the source text. Comments and whitespace-only text inside an element are
 * dropped. Errors are thrown as XmlSyntaxException, XmlParseException or XmlLocatedException.
 */
public class XmlParser {

	public XmlScanner scanner;
	public XmlAnalyser analyser;
	private final CompilationContext context;

	public XmlParser(CompilationContext context, byte[] bytes) {
		this.context = context;
		// Positions everywhere are char indexes into this decoded array, not byte offsets of the
		// input.
		this.scanner = new XmlScanner(new String(bytes, StandardCharsets.UTF_8).toCharArray());
		this.analyser = new XmlAnalyser();
	}

	public XmlDocument parseXmlDocument() {
		XmlScanner s = scanner;
		XmlProlog prolog = null;
		s.mark();
		// Recognized only at offset 0: a declaration preceded even by spaces is not read as one.
		if (s.skip("<?xml")) {
			XmlAttribute[] attributes = parseAttributes();
			s.expect("?>");
			prolog = node(new XmlProlog(0, s.position, node(new XmlDeclaration(0, s.position, attributes))));
		}
		// Only the first comment before the root is kept; later ones are read and dropped.
		XmlComment topComment = skipComments();
		s.mark();
		// Fails with end of input if only spaces and comments remain, before the '<' check runs.
		s.peek();
		if (!s.lookingAt("<")) {
			throw new XmlSyntaxException("root element expected", s.position, s.position + 1);
		}
		AbstractXmlElement root = parseElement(null);
		skipComments();
		if (!s.atEnd()) {
			throw new XmlSyntaxException("text after the root element", s.position, s.position + 1);
		}
		XmlDocument document = node(new XmlDocument(0, s.source.length, prolog, root));
		document.topComment = topComment;
		return document;
	}

	/** Skips spaces and comments; returns the first comment, if any. */
	private XmlComment skipComments() {
		XmlComment first = null;
		while (true) {
			scanner.skipSpaces();
			if (!scanner.lookingAt("<!--")) {
				return first;
			}
			XmlComment comment = parseComment();
			if (first == null) {
				first = comment;
			}
		}
	}

	private XmlComment parseComment() {
		XmlScanner s = scanner;
		s.mark();
		int start = s.position;
		s.position += 4;
		while (!s.lookingAt("-->")) {
			s.peek();
			s.position++;
		}
		// Keeps the text between the delimiters, spaces included: "<!-- a -->" yields " a ".
		char[] comment = Arrays.copyOfRange(s.source, start + 4, s.position);
		s.position += 3;
		return node(new XmlComment(start, s.position, comment));
	}

	private AbstractXmlElement parseElement(TagDescriptor parent) {
		XmlScanner s = scanner;
		s.mark();
		int start = s.position;
		s.expect("<");
		int nameStart = s.name();
		int nameStop = s.position;
		char[] name = context.getCharArray(s.source, nameStart, nameStop);
		TagDescriptor descriptor = analyser.descriptorOf(name, parent, nameStart, nameStop);
		XmlAttribute[] attributes = parseAttributes();
		// Attributes are checked and sorted before knowing whether the tag is empty; missing ones
		// are reported at the tag name's span.
		XmlAttribute[] sorted = analyser.sortAttributes(descriptor, attributes, nameStart, nameStop);
		AbstractXmlElement element;
		if (s.skip("/>")) {
			element = new XmlEmptyElement(start, s.position, name, attributes);
		} else {
			s.expect(">");
			XmlContent[] contents = parseContents(descriptor);
			s.mark();
			s.expect("</");
			int endStart = s.name();
			// The end tag must repeat the name exactly; spaces are allowed before its '>' but not
			// right after "</".
			if (!Arrays.equals(name, Arrays.copyOfRange(s.source, endStart, s.position))) {
				throw new XmlSyntaxException("</" + new String(name) + "> expected", endStart, s.position);
			}
			s.skipSpaces();
			s.expect(">");
			XmlElement withContents = new XmlElement(start, s.position, name, attributes);
			withContents.contents = contents;
			element = withContents;
		}
		// Both kinds get the descriptor-ordered array, while attributes keeps the order of the
		// source.
		element.sortedAttributes = sorted;
		return node(element);
	}

	private XmlContent[] parseContents(TagDescriptor descriptor) {
		XmlScanner s = scanner;
		ArrayList<XmlContent> contents = new ArrayList<XmlContent>();
		StringBuilder text = new StringBuilder();
		// Comments do not flush this text, so text on both sides of a comment becomes one
		// character-data node spanning from here.
		int textStart = s.position;
		while (true) {
			s.mark();
			if (s.lookingAt("<!--")) {
				parseComment();
			} else if (s.lookingAt("<")) {
				addText(contents, text, textStart, s.position);
				if (s.lookingAt("</")) {
					break;
				}
				contents.add(parseElement(descriptor));
				textStart = s.position;
			} else if (s.peek() == '&') {
				parseReference(text);
			} else {
				text.append(s.source[s.position++]);
			}
		}
		return contents.toArray(new XmlContent[contents.size()]);
	}

	/** Adds the text read so far unless it is only spaces, and empties it. */
	private void addText(ArrayList<XmlContent> contents, StringBuilder text, int start, int stop) {
		// Scans from the end for a non-space; text such as " 12 " is kept whole with its spaces,
		// while "\n  " is dropped.
		for (int i = text.length(); --i >= 0;) {
			if (!XmlScanner.isSpace(text.charAt(i))) {
				char[] chars = new char[text.length()];
				text.getChars(0, chars.length, chars, 0);
				contents.add(node(new XmlCharData(start, stop, chars)));
				break;
			}
		}
		text.setLength(0);
	}

	private XmlAttribute[] parseAttributes() {
		XmlScanner s = scanner;
		ArrayList<XmlAttribute> attributes = new ArrayList<XmlAttribute>();
		while (true) {
			boolean spaced = s.skipSpaces();
			char c = s.peek();
			if (c == '/' || c == '>' || c == '?') {
				return attributes.toArray(new XmlAttribute[attributes.size()]);
			}
			// A missing separator, as in b="1"c="2", is refused; the three stop characters let one
			// loop serve element tags and the declaration.
			if (!spaced) {
				throw new XmlSyntaxException("space expected", s.position, s.position + 1);
			}
			s.mark();
			int nameStart = s.name();
			char[] name = context.getCharArray(s.source, nameStart, s.position);
			s.skipSpaces();
			s.expect("=");
			s.skipSpaces();
			int valueStart = s.position;
			char quote = s.peek();
			// Either quote may open the value, and the other may then appear inside it.
			if (quote != '"' && quote != '\'') {
				throw new XmlSyntaxException("quoted value expected", valueStart, valueStart + 1);
			}
			s.position++;
			StringBuilder value = new StringBuilder();
			while ((c = s.peek()) != quote) {
				if (c == '&') {
					parseReference(value);
				} else {
					value.append(c);
					s.position++;
				}
			}
			s.position++;
			char[] chars = new char[value.length()];
			value.getChars(0, chars.length, chars, 0);
			XmlAttributeValue attributeValue = node(new XmlAttributeValue(valueStart, s.position, chars));
			attributes.add(node(new XmlAttribute(nameStart, s.position, name, attributeValue)));
		}
	}

	/** Reads an entity or character reference and appends its character. */
	private void parseReference(StringBuilder text) {
		XmlScanner s = scanner;
		int start = s.position++;
		// Reads '#', letters and digits up to ';': "&#x41;" yields the name "#x41", since 'x' is a
		// letter.
		while (s.peek() != ';' && (s.source[s.position] == '#' || Character.isLetterOrDigit(s.source[s.position]))) {
			s.position++;
		}
		String name = new String(s.source, start + 1, s.position - start - 1);
		s.expect(";");
		int index = Arrays.asList("lt", "gt", "amp", "quot", "apos").indexOf(name);
		if (index >= 0) {
			text.append("<>&\"'".charAt(index));
			return;
		}
		try {
			if (name.startsWith("#x")) {
				// "#x41" parses as hexadecimal 41, code point 65, appending 'A'; "#65" gives the
				// same through the decimal branch.
				text.appendCodePoint(Integer.parseInt(name.substring(2), 16));
				return;
			} else if (name.startsWith("#")) {
				text.appendCodePoint(Integer.parseInt(name.substring(1)));
				return;
			}
		} catch (IllegalArgumentException e) {
			// not a character: reported below
		}
		// Reached for unknown names, unparsable numbers such as "#X41" and code points
		// appendCodePoint refuses; the span runs from '&' past ';'.
		throw new XmlSyntaxException("unknown reference &" + name + ";", start, s.position);
	}

	/** Gives the node the source text. */
	private <T extends SourceSpan> T node(T node) {
		node.text = scanner.source;
		return node;
	}
}
