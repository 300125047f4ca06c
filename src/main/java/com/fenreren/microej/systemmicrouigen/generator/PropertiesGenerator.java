package com.fenreren.microej.systemmicrouigen.generator;

import com.fenreren.microej.systemmicrouigen.BuildConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Writes properties files. A null folder writes the file in the working directory; an I/O error
 * ends the run, as in the driver's write().
 */
public class PropertiesGenerator implements BuildConstants {

	public static void generate(Properties properties, String dir, String fileName) {
		write(properties, new File(dir, fileName));
	}

	public static void generate(Properties properties, File dir, String fileName) {
		write(properties, new File(dir, fileName));
	}

	/**
	 * Writes dir/properties/name.system.properties, where the library descriptor looks for it.
	 */
	public static void generateSystemProperties(Properties properties, String dir, String name) {
		File folder = new File(dir, SYSTEM_PROPERTIES_PACKAGE);
		// The result of mkdirs is ignored. If the folder cannot be created, opening the file fails
		// and write throws UncheckedIOException.
		folder.mkdirs();
		write(properties, new File(folder, name + SYSTEM_PROPERTIES_FILE_EXTENSION));
	}

	private static void write(Properties properties, File file) {
		// An existing file is overwritten.
		try (FileOutputStream out = new FileOutputStream(file)) {
			// With a null comment, store writes only its date comment line before the entries.
			properties.store(out, null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
