/*
 * Filters a directory listing by name: a name must start with prefix and end in .jar, and the text
 * after the prefix and one separator character, minus the extension, must split on hyphens into
 * exactly partCount pieces.
 */
package com.fenreren.microej.systemmicrouigen;

import java.io.File;
import java.io.FileFilter;

// accepts <prefix>-<version parts>.jar files with the expected number of parts
class JarNameFilter implements FileFilter {
	
	final String prefix;
	final int partCount;
	final SystemMicroUIGenerator generator;

	JarNameFilter(SystemMicroUIGenerator generator, String coreLibName, int partCount) {
		this.generator = generator;
		prefix = coreLibName;
		this.partCount = partCount;
	}

	@Override
	public boolean accept(File pathname) {
		try {
			String name = pathname.getName();
			if (!name.startsWith(prefix) || !name.endsWith(".jar"))
				return false;

			String substring = name.substring(prefix.length() + 1);
			String cutoffExtension = substring.substring(0,
					substring.length() - ".jar".length());
			String[] hyphenSeparated = cutoffExtension.split("-");
			if (hyphenSeparated.length != partCount)
				return false;

			// ok
			return true;
		} catch (Exception e) {
			// Names too short to slice, such as the prefix followed directly by .jar, throw here
			// and are rejected.
			return false;
		}
	}
}
