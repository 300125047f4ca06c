/*
 * Package, interface, prefix and file-name strings used when exporting generated constants to the
 * Front Panel, Icetea, C header and link outputs.
 */
package com.fenreren.microej.systemmicrouigen;

public interface ExportConstants {

	// Front Panel "Constants" interface data
	public static final String DUIK_PACKAGE = "com.fenreren.microej.microui";
	public static final String DUIK_INTERFACE = "Constants";

	// Icetea BSP "MICROUI_EVENTGEN_ID/SYMBOL" header data
	public static final String ICETEA_HEADER_EVENTGEN_ID = "MICROUI_EVENTGEN_ID_";
	public static final String ICETEA_HEADER_EVENTGEN_SYMBOL = "MICROUI_EVENTGEN_SYMBOL_";
	public static final String ICETEA_PACKAGE = "com.fenreren.microej.microui.bsp";
	public static final String ICETEA_INTERFACE = "Constants";

	// C "#define" header data
	public static final String C_EVENTGEN_HEADER = "MICROUI_EVENTGEN_";
	/**
	 * Starts with an underscore, so unlike the names built from the prefix above it does not begin
	 * with MICROUI_EVENTGEN_.
	 */
	public static final String C_EVENTGEN_DISABLE = "_MICROUI_EVENTGEN_DISABLED_";
	public static final String C_FILENAME = "microui_constants";

	// LINK header data
	public static final String LINK_HEADER_EVENTGEN = "MICROUI_EVENTGEN_";
	public static final String LINK_FILENAME = "MICROUI_CONSTANTS";

}
