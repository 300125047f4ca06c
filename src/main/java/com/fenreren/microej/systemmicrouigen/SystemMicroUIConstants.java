/*
 * Names the system properties, packages, classes and method names that the generated SystemMicroUI
 * code refers to, plus the generator script and the default project location. Package names are
 * built by string concatenation from a few roots, so renaming a root moves every package derived
 * from it.
 */
package com.fenreren.microej.systemmicrouigen;

import java.io.File;

public interface SystemMicroUIConstants {

	// Property for system fonts location
	public final static String PROPERTY_SYSTEM_FONTS = "ej.microui.system.fonts";
	public static final String PROPERTY_SYSTEM_EXTERNAL_PATH_SEPARATOR = "${path.separator}";
	/**
	 * Font entries inside the property are split on a plain colon, while the external separator is
	 * the path.separator placeholder, which the next constant shares by reference.
	 */
	public static final String PROPERTY_SYSTEM_INTERNAL_FONTS_SEPARATOR = ":";
	public static final String PROPERTY_SYSTEM_EXTERNAL_FONTS_SEPARATOR = PROPERTY_SYSTEM_EXTERNAL_PATH_SEPARATOR;
	public static final String PROPERTY_SYSTEM_MICROUI = "com.fenreren.microui.SystemMicroUI";
	/**
	 * 0xFF, that is 255, is reserved to mark an event generator that is not valid.
	 */
	public static final int INVALID_EVENT_GENERATOR = 0xFF;

	public static final String MICROUI_PACKAGE = "ej.microui";
	public static final String MICROUI_EVENT_PACKAGE = MICROUI_PACKAGE + ".event";
	/**
	 * Resolves to ej.microui.event.generator, which EVENTGEN_PACKAGE reuses for the generic event
	 * generator class.
	 */
	public static final String MICROUI_EVENTGEN_PACKAGE = MICROUI_EVENT_PACKAGE + ".generator";

	// SystemMicroUI implementation packages and classes
	public static final String SYSTEMMICROUI_PACKAGE = "com.fenreren.microbsp.microui";
	public static final String SYSTEMMICROUI_IO_PACKAGE = SYSTEMMICROUI_PACKAGE + ".io";
	public static final String SYSTEMMICROUI_GEG_PACKAGE = SYSTEMMICROUI_PACKAGE + ".geg";
	public static final String SYSTEMMICROUI_CLASS = "SystemMicroUI";

	public static final String SYSTEMMICROUIIMPL_CLASS = "SystemMicroUIImpl";

	// core Object of the framework
	public static final String INPUTPUMP_PACKAGE = SYSTEMMICROUI_IO_PACKAGE;
	public static final String INPUTPUMP_CLASS = "SystemInputPump";
	public static final String DISPLAY_PACKAGE = SYSTEMMICROUI_IO_PACKAGE;
	public static final String DISPLAY_CLASS = "SystemDisplay";
	public static final String EVENTGEN_PACKAGE = MICROUI_EVENTGEN_PACKAGE;
	public static final String EVENTGEN_CLASS = "GenericEventGenerator";

	// predefined Event Generators
	public static final String COMMANDS_PACKAGE = SYSTEMMICROUI_GEG_PACKAGE;
	public static final String COMMANDS_CLASS = "SystemCommand";
	public static final String BUTTONS_PACKAGE = SYSTEMMICROUI_GEG_PACKAGE;
	public static final String BUTTONS_CLASS = "SystemButtons";
	public static final String POINTER_PACKAGE = SYSTEMMICROUI_GEG_PACKAGE;
	public static final String POINTER_CLASS = "SystemPointer";
	public static final String TOUCH_PACKAGE = SYSTEMMICROUI_GEG_PACKAGE;
	public static final String TOUCH_CLASS = "TouchScreenPointer";
	/**
	 * The only predefined generator in a sub-package:
	 * com.fenreren.microbsp.microui.geg.multitouch.
	 */
	public static final String MULTITOUCH_PACKAGE = SYSTEMMICROUI_GEG_PACKAGE + ".multitouch";
	public static final String MULTITOUCH_CLASS = "Multitouch";
	public static final String STATES_PACKAGE = SYSTEMMICROUI_GEG_PACKAGE;
	public static final String STATES_CLASS = "SystemStates";

	// framework methods
	public static final String METHOD_INIT = "init";
	public static final String METHOD_SETPRIORITY = "setPriority";
	public static final String METHOD_ADDTOSYSTEMPOOL = "addToSystemPool";
	public static final String METHOD_SETLISTENER = "setEventHandler";
	public static final String METHOD_GETEVENTHANDLER = "getEventSerializer";
	public static final String METHOD_NEWCUSTOMEVENTGEN = "newGenericEventGenerator";
	public static final String METHOD_SETPROPERTY = "setProperty";

	/**
	 * Fields in an interface are implicitly public, static and final, so these two are public like
	 * the rest despite the shorter modifiers.
	 */
	static final String SMUIGEN_SCRIPT = "systemmicroui.xml";

	/**
	 * Computed once, when the interface is initialized, from the java.io.tmpdir property; where
	 * that property is /tmp and the separator is /, it becomes /tmp/systemmicroui.
	 */
	static final String SMUIGEN_DEFAULT_JAVA_PROJECT = System.getProperty("java.io.tmpdir") + File.separator + "systemmicroui";

}
