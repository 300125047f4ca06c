/*
 * Holds where one generated file goes: a base directory, the directory segments below it, a file
 * name and an extension, set by either setName form and read back through the getters. A setName
 * call must come before getDirectory or either getRelativePath, since the segment array starts out
 * null.
 */
package com.fenreren;

import java.io.File;
import com.smuigen.util.NameFlattener;

public class DefaultFileLocation implements FileLocation {

	protected String fileName;
	protected String extension;
	protected char[][] pathSegments;
	protected String directory;

	@Override
	public void setName(char[][] decomposedfullname, String extension, String sourceLoc) {

		// The last element becomes the file name, so an empty array throws here; the elements
		// before it are passed on as the path segments.
		this.fileName = new String(decomposedfullname[decomposedfullname.length - 1]);
		this.extension = extension;
		this.pathSegments = NameFlattener.subArray(decomposedfullname, 0, decomposedfullname.length - 1);
		this.directory = sourceLoc;
	}

	@Override
	public void setName(char[][] decomposedpath, String filename, String extension, String sourceLoc) {

		this.fileName = filename;
		this.extension = extension;
		this.pathSegments = decomposedpath;
		this.directory = sourceLoc;
	}

	@Override
	public String getDirectory(char directorySeparator) {
		if (this.pathSegments.length == 0) {
			return directory;
		}
		// always uses the platform separator, whatever separator is given
		return (directory + File.separator + NameFlattener.flattenString(this.pathSegments, File.separatorChar));
	}

	@Override
	public String getExtension() {
		return this.extension;
	}

	@Override
	public String getFilename() {
		return this.fileName;
	}

	@Override
	public String getRelativePath(char directorySeparator) {
		return NameFlattener.flattenString(pathSegments, directorySeparator);
	}

	public char[][] getRelativePath() {
		return this.pathSegments;
	}
}
