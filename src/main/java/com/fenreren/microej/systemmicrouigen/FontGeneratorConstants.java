/*
 * Location, entry class and jar name of the font generator, the property keys passed to it, and
 * the punctuation that splits font range lists.
 */
package com.fenreren.microej.systemmicrouigen;

public interface FontGeneratorConstants {
	// font task directory and classpath
	public static final String FONTGEN_DIR = "tools";
	public static final String FONTGEN_CLASS = "com.fenreren.generator.font.FontGeneratorTask";
	public static final String FONTGEN_NAME = "FONT-GENERATOR.jar";

	/**
	 * Kept as the placeholder text for the path.separator property rather than a literal
	 * character, so any code splitting on it must treat it as a whole string.
	 */
	public static final String FONTGEN_SEPARATOR_PROPERTY = "${path.separator}";

	// font generator properties
	public static final String FONTGEN_FONT_EXTENSION = "_raw";
	public static final String TAG_FONTGEN_LIST = "list";
	public static final String TAG_FONTGEN_CLASSPATH = "classpath";
	public static final String TAG_FONTGEN_OUTPUTFILE = "outputFile";
	public static final String TAG_FONTGEN_SEPARATOR = "pathSeparator";
	public static final String TAG_FONTGEN_VERBOSE = "verboseLevel";
	public static final String TAG_FONTGEN_ENDIANNESS = "endianness";

	// font range separators
	public static final String FONTGEN_RANGE_OPTION_SEPARATOR = ":";
	public static final String FONTGEN_SEPARATOR_RANGE = ";";
	public static final String FONTGEN_KNOWNRANGE_START = "(";
	public static final String FONTGEN_KNOWNRANGE_END = ")";
	public static final String FONTGEN_CUSTOMRANGE_SEPARATOR = "-";

}
