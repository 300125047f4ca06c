// Small replacement for an unavailable outside library, written from its callers.
package com.common.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileLoader {

	/**
	 * The bytes of the file, or null when it can't be read.
	 */
	public static byte[] loadFromFilename(String fileName) {
		try {
			return Files.readAllBytes(new File(fileName).toPath());
		} catch (IOException e) {
			return null;
		}
	}
}
