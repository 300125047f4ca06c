package com.fenreren.xml.parser;

/**
 * Reads the characters of an XML text and keeps the span of the token being read.
 */
public class XmlScanner {

	public char[] source;
	/** Index of the next character to read. */
	public int position;
	/**
	 * Moved only by mark(), so a token's span is start() to stop() from the last mark.
	 */
	private int tokenStart;

	public XmlScanner(char[] source) {
		this.source = source;
	}

	/** Where the current token starts. */
	public int start() {
		return tokenStart;
	}

	/** Where the current token stops: the next character to read. */
	public int stop() {
		return position;
	}

	void mark() {
		tokenStart = position;
	}

	boolean atEnd() {
		return position >= source.length;
	}

	char peek() {
		if (atEnd()) {
			throw new XmlLocatedException("unexpected end of input");
		}
		return source[position];
	}

	boolean lookingAt(String text) {
		int length = text.length();
		if (position + length > source.length) {
			return false;
		}
		for (int i = 0; i < length; i++) {
			if (source[position + i] != text.charAt(i)) {
				return false;
			}
		}
		return true;
	}

	boolean skip(String text) {
		if (!lookingAt(text)) {
			return false;
		}
		position += text.length();
		return true;
	}

	void expect(String text) {
		if (!skip(text)) {
			// peek comes first, so at end of input the error reads "unexpected end of input".
			peek();
			throw new XmlSyntaxException("'" + text + "' expected", position, position + 1);
		}
	}

	/** Returns whether a space was skipped. */
	boolean skipSpaces() {
		int begin = position;
		while (!atEnd() && isSpace(source[position])) {
			position++;
		}
		return position > begin;
	}

	/** Reads a name and returns where it starts; it stops at position. */
	int name() {
		int begin = position;
		// The first char must be a letter, '_' or ':'; e.g. "a-1" is a name, "1a" is not.
		while (!atEnd() && isNameChar(source[position], position == begin)) {
			position++;
		}
		if (position == begin) {
			peek();
			throw new XmlSyntaxException("name expected", begin, begin + 1);
		}
		return begin;
	}

	static boolean isSpace(char c) {
		// Only these four count as spaces; other Unicode spaces do not.
		return c == ' ' || c == '\t' || c == '\r' || c == '\n';
	}

	private static boolean isNameChar(char c, boolean first) {
		return Character.isLetter(c) || c == '_' || c == ':'
				|| (!first && (Character.isDigit(c) || c == '-' || c == '.'));
	}
}
