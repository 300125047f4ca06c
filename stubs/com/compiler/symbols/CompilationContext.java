// Small replacement for an unavailable outside library, written from its callers.
package com.compiler.symbols;

import java.util.HashMap;
import java.util.Map;

/**
 * Symbol table: equal character contents always give back the same array, so interned names can
 * be compared with ==.
 */
public class CompilationContext {

	private final Map<String, char[]> symbols = new HashMap<String, char[]>();

	public char[] getCharArray(char[] chars) {
		return getCharArray(chars, 0, chars.length);
	}

	public char[] getCharArray(char[] chars, int start, int end) {
		String key = new String(chars, start, end - start);
		char[] symbol = symbols.get(key);
		if (symbol == null) {
			symbol = key.toCharArray();
			symbols.put(key, symbol);
		}
		return symbol;
	}
}
