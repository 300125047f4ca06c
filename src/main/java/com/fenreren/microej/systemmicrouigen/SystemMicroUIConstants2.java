package com.fenreren.microej.systemmicrouigen;

import java.io.File;

public interface SystemMicroUIConstants2 {

	static final String SMUIGEN_SCRIPT = "systemmicroui.xml";

	/**
	 * Resolved once at class load from java.io.tmpdir.
	 */
	static final String SMUIGEN_DEFAULT_JAVA_PROJECT = System.getProperty("java.io.tmpdir") + File.separator + "systemmicroui";
}
