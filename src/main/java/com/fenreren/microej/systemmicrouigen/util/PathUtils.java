package com.fenreren.microej.systemmicrouigen.util;

import java.io.File;

/**
 * Static helpers that convert between dotted package names and directory paths and build child
 * File objects.
 */
public class PathUtils {

	public static String getPackagePath(String packageName) {
		// Swaps dots for the platform separator, for example "a.b.c" becomes "a/b/c" on Unix.
		return packageName.replace('.', File.separatorChar);
	}

	public static String getPackage(String directoryPath) {
		return directoryPath.replace(File.separatorChar, '.');
	}

	public static String getDir(String parent, String child) {
		File file = getDirFile(parent, child);
		// A relative parent is resolved against the current working directory by getAbsolutePath.
		return file.getAbsolutePath();
	}

	public static File getDirFile(String parent, String child) {
		return new File(parent, child);
	}

	public static String getDir(File parent, String child) {
		File file = getDirFile(parent, child);
		return file.getAbsolutePath();
	}

	public static File getDirFile(File parent, String child) {
		return new File(parent, child);
	}
}
