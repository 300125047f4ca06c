/*
 * Element and attribute names of lscFragment files, kept as char arrays like the .microej tags.
 */
package com.fenreren.microej.systemmicrouigen;

public interface LscFragmentTags {

	// "lscFragment" known tags
	public static final char[] TAG_LSCF_ROOT = "lscFragment".toCharArray();
	public static final char[] TAG_LSCF_DEFSYMBOL = "defSymbol".toCharArray();
	public static final char[] TAG_LSCF_NAME = "name".toCharArray();
	public static final char[] TAG_LSCF_VALUE = "value".toCharArray();


}
