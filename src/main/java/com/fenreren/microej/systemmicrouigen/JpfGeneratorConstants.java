/*
 * Names the JPF generator's directory, jar, entry class and script, the property keys handed to
 * it, and the tags known in .microej files.
 */
package com.fenreren.microej.systemmicrouigen;

public interface JpfGeneratorConstants {

	// "JpfGeneration task" name
	public static final String JPFGEN_DIR = "build/tools";
	public static final String JPFGEN_CLASS = "com.fenreren.microej.jpfgen.ExtensionTask";
	public static final String JPFGEN_NAME = "JPF-GENERATOR.jar";
	public static final String JPFGEN_SCRIPT = "extension.xml";

	// JPF generator properties
	public static final String TAG_JPFGEN_PATH = "path";
	public static final String TAG_JPFGEN_LOCATION = "location";
	public static final String TAG_JPFGEN_BUILDPATH = "buildpath";
	public static final String TAG_JPFGEN_FRAGMENTPATH = "fragmentPath";
	public static final String TAG_JPFGEN_OUTPUTDIR = "outputdir";
	public static final String TAG_JPFGEN_RELATIVEPATH = "relativepaths";
	public static final String TAG_JPFGEN_NAME = "name";
	public static final String TAG_JPFGEN_FIRSTLEVELFILTER = "firstLevelFilter";


	// "MicroEJ file" extension
	public static final String MICROEJ_FILE_EXTENSION = ".microej";

	// "MicroEJ file" known tags
	public static final char[] TAG_MICROEJ_ROOT = "microej".toCharArray();
	public static final char[] TAG_MICROEJ_EXTENSION = "extension".toCharArray();
	public static final char[] TAG_MICROEJ_JAVALIBRARY = "javalibrary".toCharArray();
	public static final char[] TAG_MICROEJ_JAVALIBRARYREF = "javalibraryref".toCharArray();
	public static final char[] TAG_MICROEJ_API = "api".toCharArray();
	public static final char[] TAG_MICROEJ_NAME = "name".toCharArray();
	public static final char[] TAG_MICROEJ_VERSION = "version".toCharArray();
	public static final char[] TAG_MICROEJ_INTERNAL = "internal".toCharArray();
	public static final char[] TAG_MICROEJ_SOURCE = "source".toCharArray();
	public static final char[] TAG_MICROEJ_PATH = "path".toCharArray();
	public static final char[] TAG_MICROEJ_AGAINST = "against".toCharArray();
	public static final char[] TAG_MICROEJ_RESOURCES = "resources".toCharArray();
	public static final char[] TAG_MICROEJ_INCLUDES = "includes".toCharArray();

}
