package com.fenreren.microej.systemmicrouigen.model;

/**
 * Lets an input's listener be named and checked for being a display without the caller knowing the
 * concrete class behind it.
 */
public interface Displayable {
	char[] getName();
	boolean isDisplay();
}
