/*
 * Contract for naming an output file from split name parts and a base location, then reading back
 * its directory, relative path, name and extension.
 */
package com.fenreren;

public interface FileLocation {

	public void setName(char[][] decomposedfullname, String extension, String sourceLoc);

	public void setName(char[][] decomposedpath, String filename, String extension, String sourceLoc);

	public String getDirectory(char directorySeparator);

	public String getRelativePath(char directorySeparator);

	public String getExtension();

	public String getFilename();
}
