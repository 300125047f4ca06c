package com.fenreren.cgen.header;

/**
 * Enumeration of the different types of includes.
 *
 */
public enum IncludeKind {
	/**
	 * a C source file
	 */
	C_FILE,	
	/**
	 * a library defined on the user's project
	 */
	USER_LIBRARY,	
	/**
	 * a library in the standard C distribution
	 */
	C_LIBRARY
}
