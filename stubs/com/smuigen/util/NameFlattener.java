// Small replacement for an unavailable outside library, written from its callers.
package com.smuigen.util;

/**
 * Helpers on names split in segments, such as a.b.C held as {"a", "b", "C"}.
 */
public class NameFlattener {

	/**
	 * Joins the segments with the separator; no segment gives "".
	 */
	public static String flattenString(char[][] segments, char separator) {
		StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < segments.length; i++) {
			if (i > 0) {
				buffer.append(separator);
			}
			buffer.append(segments[i]);
		}
		return buffer.toString();
	}

	/**
	 * The segments from start to end, end excluded.
	 */
	public static char[][] subArray(char[][] segments, int start, int end) {
		char[][] result = new char[end - start][];
		System.arraycopy(segments, start, result, 0, end - start);
		return result;
	}
}
