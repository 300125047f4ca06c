/*
 * Tests an XML parser against a small fixed tag grammar. Each test builds a parser over the UTF-8
 * bytes of a string, replaces its tag descriptors, calls parseXmlDocument, then checks the tree or
 * the kind and positions of the thrown exception. All texts are ASCII, so the byte offsets the
 * parser reports equal the String indexes the tests compute with indexOf.
 */
package com.fenreren.xml.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import com.compiler.symbols.CompilationContext;
import com.fenreren.xml.ast.XmlCharData;
import com.fenreren.xml.ast.XmlDocument;
import com.fenreren.xml.ast.XmlElement;
import com.fenreren.xml.ast.XmlEmptyElement;

public class XmlParserTest {

	/**
	 * One context per test instance, shared by the descriptors and the parser, so equal names come
	 * back as one array and assertSame can compare them.
	 */
	private final CompilationContext context = new CompilationContext();

	private char[] name(String name) {
		return context.getCharArray(name.toCharArray());
	}

	/** lib (name) holds book (id, lang?), which holds title and note (text?). */
	private XmlParser parser(String text) {
		XmlParser parser = new XmlParser(context, text.getBytes(StandardCharsets.UTF_8));
		// Each descriptor gives a tag name, the child tags it allows, its attribute names, and one
		// flag per attribute; the true flags sit on the attributes the comment above marks with ?.
		parser.analyser.tagDescriptors = new TagDescriptor[] {
				new TagDescriptor(name("lib"), new char[][] { name("book") }, new char[][] { name("name") }, new boolean[] { false }),
				new TagDescriptor(name("book"), new char[][] { name("title"), name("note") },
						new char[][] { name("id"), name("lang") }, new boolean[] { false, true }),
				new TagDescriptor(name("title"), new char[0][], new char[0][], new boolean[0]),
				new TagDescriptor(name("note"), new char[0][], new char[][] { name("text") }, new boolean[] { true }), };
		return parser;
	}

	@Test
	public void parsesTreeWithPositionsAndSortedAttributes() {
		String text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!-- library -->\n<lib name=\"mine\">\n"
				+ "  <!-- first -->\n  <book id='1'>\n    <title>Tom &amp; Jerry &#65;&#x42;</title>\n"
				+ "    <note text=\"a &lt; b\"/>\n  </book>\n  <book lang=\"fr\" id=\"2\"> </book>\n</lib>\n";
		XmlDocument document = parser(text).parseXmlDocument();

		assertEquals("version", new String(document.prolog.declaration.attributes[0].name));
		assertEquals(" library ", new String(document.topComment.comment));
		XmlElement lib = (XmlElement) document.root;
		assertSame(name("lib"), lib.elementName);
		assertEquals(text.indexOf("<lib"), lib.start);
		// Adding 6, the length of "</lib>", shows that stop lies just past the end tag.
		assertEquals(text.indexOf("</lib>") + 6, lib.stop);
		// 17 is the length of `<lib name="mine">`, so the element's text starts at its own start
		// offset.
		assertEquals("<lib name=\"mine\">", new String(lib.text, lib.start, 17));
		assertEquals(2, lib.contents.length);

		XmlElement first = (XmlElement) lib.contents[0];
		assertEquals("1", new String(first.sortedAttributes[0].value.chars));
		// The first book has no lang, so the second slot stays null; slots follow the descriptor's
		// attribute order, id then lang.
		assertNull(first.sortedAttributes[1]);
		assertEquals(text.indexOf("id='1'"), first.sortedAttributes[0].start);
		assertEquals(2, first.contents.length);
		XmlCharData title = (XmlCharData) ((XmlElement) first.contents[0]).contents[0];
		// The entity and character references are decoded in the data, while start still points
		// into the raw text.
		assertEquals("Tom & Jerry AB", new String(title.rawData));
		assertEquals(text.indexOf("Tom"), title.start);
		XmlEmptyElement note = (XmlEmptyElement) first.contents[1];
		assertEquals("a < b", new String(note.sortedAttributes[0].value.chars));

		XmlElement second = (XmlElement) lib.contents[1];
		// Content of only whitespace gives no child nodes.
		assertEquals(0, second.contents.length);
		assertEquals("2", new String(second.sortedAttributes[0].value.chars));
		assertEquals("fr", new String(second.sortedAttributes[1].value.chars));
		// The attributes array keeps source order, where lang comes before id.
		assertArrayEquals(new char[] { 'l', 'a', 'n', 'g' }, second.attributes[0].name);
	}

	private void assertError(Class<? extends XmlSyntaxException> kind, String text, String at) {
		try {
			parser(text).parseXmlDocument();
			fail("no error in " + text);
		} catch (XmlSyntaxException e) {
			assertEquals(kind, e.getClass());
			// indexOf finds the first match, so each `at` string must first occur where the error
			// is expected.
			assertEquals(e.getMessage(), text.indexOf(at), e.startPosition());
			assertTrue(e.stopPosition() > e.startPosition());
		}
	}

	@Test
	public void reportsMalformedText() {
		// The cases are a wrong end tag, an unquoted value, an unknown entity, and text after the
		// root.
		assertError(XmlSyntaxException.class, "<lib name=\"x\"><book id=\"1\"></lib>", "lib>");
		assertError(XmlSyntaxException.class, "<lib name=x/>", "x/>");
		assertError(XmlSyntaxException.class, "<lib name=\"&bad;\"/>", "&bad;");
		assertError(XmlSyntaxException.class, "<lib name=\"x\"/> tail", "tail");
	}

	@Test
	public void reportsEndOfInputAtScannerPosition() {
		String text = "<lib name=\"x\">\n<book id=\"1\">";
		XmlParser parser = parser(text);
		try {
			parser.parseXmlDocument();
			fail();
		} catch (XmlLocatedException e) {
			// At end of input the exception has no start of its own, -1, and the scanner is left
			// at the text's length.
			assertEquals(-1, e.start);
			assertEquals(text.length(), parser.scanner.start());
			assertEquals(text.length(), parser.scanner.stop());
		}
	}

	@Test
	public void reportsWhatTheDescriptorsRefuse() {
		// The cases are an unknown tag, a tag not allowed as a child, book at the root, an
		// undeclared attribute, a repeated attribute, and a missing attribute whose flag is false.
		assertError(XmlParseException.class, "<lib name=\"x\"><cd/></lib>", "cd");
		assertError(XmlParseException.class, "<lib name=\"x\"><title/></lib>", "title");
		assertError(XmlParseException.class, "<book id=\"1\"/>", "book");
		assertError(XmlParseException.class, "<lib name=\"x\" size=\"2\"/>", "size");
		assertError(XmlParseException.class, "<lib name=\"x\" name=\"y\"/>", "name=\"y\"");
		assertError(XmlParseException.class, "<lib><book/></lib>", "lib");
	}
}
