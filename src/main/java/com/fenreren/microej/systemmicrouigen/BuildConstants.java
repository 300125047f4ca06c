/*
 * Directory names, output library names, and property and file names used when building the
 * platform, gathered as shared constants.
 */
package com.fenreren.microej.systemmicrouigen;

public interface BuildConstants {
	// Generator default directories
	public static final String DIR_XPF_PRO_TOOLS = JpfGeneratorConstants.JPFGEN_DIR;
	public static final String DIR_XPF_DEV_SOURCE = "source";
	/**
	 * Built on the source directory with a fixed forward slash, so this is source/javaLibs on
	 * every platform; the JPF variants below are the same names without that prefix.
	 */
	public static final String DIR_XPF_DEV_JAVALIBS = DIR_XPF_DEV_SOURCE + "/javaLibs";
	public static final String DIR_XPF_DEV_JAVAAPIS = DIR_XPF_DEV_SOURCE + "/javaAPIs";
	public static final String DIR_JPF_DEV_JAVALIBS = "javaLibs";
	public static final String DIR_JPF_DEV_JAVAAPIS = "javaAPIs";
	public static final String DIR_JPF_DEV_TOOLS = "tools";
	// J2ME configurations libraries as output
	public static final String JAVALIB_CLDC = "cldc";
	public static final String JAVALIB_EDC = "edc";
	public static final String JAVALIB_MICROUI = "microui";
	public static final String JAVALIB_SYSMICROUI = "systemmicroui";
	// options and config files includes in ".microej" and ".lscf" files
	public static final String SYSTEM_PROPERTIES_PACKAGE = "properties";
	public static final String SYSTEM_PROPERTIES_FILE_EXTENSION = ".system.properties";
	public static final String MICROUI_PROPERTIES_FILE = "systemmicroui.properties";
	public static final String MICROUI_REQUIRE_PROPERTY = "microui.require";
	public static final String MICROUI_RESOURCES_PROPERTY = "microui.resources";
	public static final String MICROUI_CUSTOMEVENTGEN_PROPERTY = "microui.eventgen";
	// links information file in lscf format
	public static final String SYSTEMMICROUI_LINK_FILE = "systemmicroui.lscf";
}
