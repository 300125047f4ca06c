package com.fenreren.util2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SourceReader {
	public static
	char[] getSourceFromInputStream(InputStream in) throws IOException {
		final int fileLength = in.available();
		char[] chars = new char[fileLength];
		int read = 0;
		int r;
		
		// Decodes with the platform default charset.
		final InputStreamReader reader = new InputStreamReader(in);
		while (read < fileLength) {
			r = reader.read(chars, read, fileLength - read);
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
