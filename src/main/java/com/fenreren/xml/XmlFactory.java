/*
 * Static helpers that build XML tree nodes for output rather than from parsed input, so every node
 * gets fixed position arguments of 0, 0, or -1, -1 for the prolog and its declaration. The
 * attribute helpers wrap the value in an XmlAttributeValue, turning ints and longs into their
 * decimal text. createXmlElement chooses between an element with contents and an empty element,
 * and getAttributeChars pre-escapes a char array.
 */
package com.fenreren.xml;

import com.fenreren.xml.ast.XmlAttribute;
import com.fenreren.xml.ast.XmlAttributeValue;
import com.fenreren.xml.ast.XmlComment;
import com.fenreren.xml.ast.XmlContent;
import com.fenreren.xml.ast.XmlDeclaration;
import com.fenreren.xml.ast.XmlDocument;
import com.fenreren.xml.ast.XmlElement;
import com.fenreren.xml.ast.AbstractXmlElement;
import com.fenreren.xml.ast.XmlEmptyElement;
import com.fenreren.xml.ast.XmlProlog;

public class XmlFactory {

	/**
	 * Shared zero-length array to pass when an element has no attributes, because the writers read
	 * the array's length.
	 */
	public static XmlAttribute[] NoAttributes = new XmlAttribute[0];
		
	
	public static XmlDocument createXmlDocument(XmlProlog theProlog, AbstractXmlElement theRoot) {
		return new XmlDocument(0, 0, theProlog, theRoot);
	}
	
	/**
	 * The value is stored as given; the writer escapes it.
	 */
	public static XmlAttribute createAttribute(char[] theName, String theValue) {
		return new XmlAttribute(0, 0,
				theName,
				new XmlAttributeValue(0, 0, theValue.toCharArray()));
	}
	
	public static XmlAttribute createAttribute(char[] theName, char[] theChars) {
		return new XmlAttribute(0, 0,
				theName,
				new XmlAttributeValue(0, 0, theChars));
	}

	public static XmlAttribute createAttribute(char[] theName, int theValue) {
		return new XmlAttribute(0, 0,
				theName,
				new XmlAttributeValue(0, 0, String.valueOf(theValue).toCharArray()));
	}
	
	public static XmlAttribute createAttribute(char[] theName, long theValue) {
		return new XmlAttribute(0, 0,
				theName,
				new XmlAttributeValue(0, 0, String.valueOf(theValue).toCharArray()));
	}

	/**
	 * Generates and returns an Xml element. If contents is either null
	 * or an empty array, this method will create an empty element instead.
	 * 
	 * @param theName the element's name
	 * @param theAttributes the element's attributes
	 * @param theContent the element's contents (the XmlContent s between <Element ...> and '</...')
	 * @return the created xml element
	 */
	public static AbstractXmlElement createXmlElement(char[] theName, XmlAttribute[] theAttributes, XmlContent[] theContent) {
		if (theContent != null && theContent.length > 0) {
			XmlElement xmlEltContent = createXmlElement(theName, theAttributes);
			// The given array itself is stored, not a copy, so later changes to it show in the
			// element.
			xmlEltContent.contents = theContent;
			return xmlEltContent;
		}
		else
			return createXmlEmptyElement(theName, theAttributes);
	}
	
	public static XmlElement createXmlElement(char[] theName, XmlAttribute[] theAttributes) {
		return new XmlElement(0, 0, theName, theAttributes);
	}
	
	
	public static XmlEmptyElement createXmlEmptyElement(char[] theName, XmlAttribute[] theAttributes) {
		return new XmlEmptyElement(0, 0, theName, theAttributes);
	}
	
	public static XmlComment createXmlComment(String theComment) {
		return createXmlComment(theComment.toCharArray());
	}
	
	public static XmlComment createXmlComment(char[] theComment) {
		return new XmlComment(0, 0, theComment);
	}

	// Replaces '"', '<' and '>' by their entity references, growing the result as needed.
	public static char[] getAttributeChars(char[] rawChars){
		// Both cursors start at -1 because every write pre-increments. resultLength always equals
		// the chars already written plus the source chars still to come, so the array ends exactly
		// full.
		int sourceIndex = -1;
		int sourceLimit = rawChars.length;
		int resultCursor = -1;
		int resultLength = sourceLimit;
		char[] result = new char[resultLength];
		while (++sourceIndex < sourceLimit) {
			char ch = rawChars[sourceIndex];
			switch (ch) {
			case '<' :
				resultLength += 3;
				// Each entity grows the array by its length minus the one slot already reserved
				// for the source char, copying the resultCursor+1 chars written so far. For a<b
				// the array grows from 3 to 6 chars and ends as a&lt;b.
				System.arraycopy(result, 0, result = new char[resultLength], 0, resultCursor+1);
				result[++resultCursor] = '&';
				result[++resultCursor] = 'l';
				result[++resultCursor] = 't';
				result[++resultCursor] = ';';
				break;
			case '>' :
				resultLength += 3;
				System.arraycopy(result, 0, result = new char[resultLength], 0, resultCursor+1);
				result[++resultCursor] = '&';
				result[++resultCursor] = 'g';
				result[++resultCursor] = 't';
				result[++resultCursor] = ';';
				break;
			case '"' :
				// &quot; takes six chars, which is five more than the reserved slot.
				resultLength += 5;
				System.arraycopy(result, 0, result = new char[resultLength], 0, resultCursor+1);
				result[++resultCursor] = '&';
				result[++resultCursor] = 'q';
				result[++resultCursor] = 'u';
				result[++resultCursor] = 'o';
				result[++resultCursor] = 't';
				result[++resultCursor] = ';';
				break;
			default :
				result[++resultCursor] = ch;
				break;
			}
		}
		return result;
	}

	public static XmlProlog createProlog(XmlAttribute[] theAttributes) {
		// The prolog holds only a declaration built from the given attributes, which
		// StringXmlGenerator writes as <?xml followed by them.
		return new XmlProlog(-1, -1, new XmlDeclaration(-1, -1, theAttributes));
	}

}
