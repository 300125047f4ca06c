// Small replacement for an unavailable outside library, written from its callers.
package com.common.util;

import java.util.Arrays;

public class CharArrayUtil {

	/**
	 * True when both arrays hold the same characters.
	 */
	public static boolean equals(char[] a, char[] b) {
		return Arrays.equals(a, b);
	}
}
