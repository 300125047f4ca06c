/*
 * Base for nodes that name a file. Every name and path method forwards to one DefaultFileLocation
 * owned by the node, so setName calls and later path queries share that object. Subclasses only
 * state whether the reference is a C library one.
 */
package com.fenreren.cgen.ast;

import com.fenreren.DefaultFileLocation;
import com.fenreren.FileLocation;

public abstract class FileReference extends CNode implements FileLocation{
	
	/**
	 * Created with each node and not reassigned in this class, so setName changes what
	 * getDirectory, getFilename and the path getters return afterwards.
	 */
	protected DefaultFileLocation location= new DefaultFileLocation();
	
	public abstract boolean isCLibraryReference(); 
	

	public void setName(char[][] packageSegments, String classE, String extensionE) {
		location.setName(packageSegments, classE, extensionE);
	}

	public void setName(char[][] packageSegments, String classE, String classOut, String extension) {
		location.setName(packageSegments, classE, classOut, extension);
	}

	public String getDirectory(char separatorChar) {
		return location.getDirectory(separatorChar);
	}

	public String getExtension() {
		return location.getExtension();
	}

	public String getFilename() {
		return location.getFilename();
	}

	public String getRelativePath(char separatorChar) {
		return location.getRelativePath(separatorChar);
	}

	public char[][] getRelativePath() {
		return location.getRelativePath();
	}
}
