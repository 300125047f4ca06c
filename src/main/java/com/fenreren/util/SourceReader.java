package com.fenreren.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

public class SourceReader {
	public static
	char[] getSourceFromInputStream(InputStream in) throws IOException {
		final int fileLength = in.available();
		char[] chars = new char[fileLength];
		int read = 0;
		int r;
		
		// Decodes with the platform default charset.
		final InputStreamReader reader = new InputStreamReader(in);
		// available() may be less than the whole stream: the array grows until the end is read.
		while (true) {
			if (read == chars.length) chars = Arrays.copyOf(chars, read * 2 + 1024);
			r = reader.read(chars, read, chars.length - read);
			if (r == -1) break;
			read += r;
		}
		
		if (read != chars.length) {
			final char[] nchars = new char[read];
			System.arraycopy(chars, 0, nchars, 0, read);
			chars = nchars;
		}
		return chars;
	}
}
