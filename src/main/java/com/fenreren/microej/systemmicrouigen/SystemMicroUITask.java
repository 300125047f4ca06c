/*
 * Ant task that collects attribute values and nested path elements into one GeneratorOptions
 * object, then hands it to GeneratorTask.execute. Attribute setters copy their string straight
 * into the options, and the create methods give Ant a fresh Path tied to the project for each
 * nested element. Ant calls these before execute, which turns each Path into a string array and
 * starts the generation.
 */
package com.fenreren.microej.systemmicrouigen;

import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.Path;

/**
 * Ant task to generate and build a SystemMicroUI BSP module
 */
public class SystemMicroUITask extends Task {

	// XPF
	public static final String DIR_XPF_OPTION = "XPF";

	// option for working JPF directory
	public static final String DIR_WORKING_JPF_OPTION = "working JPF";

	// options for output directories
	public static final String OUTPUT_DIR_JAVALIB_OPTION = "Java libs";
	public static final String OUTPUT_DIR_JAVAAPI_OPTION = "Java APIs";

	// options for SystemMicroUI and Front Panel extension export
	public static final String OUTPUT_DIR_SYSTEMMICROUI_OPTION = "SystemMicroUI";
	public static final String OUTPUT_DIR_DUIK_OPTION = "Front Panel Extension";

	// options for BSP export
	public static final String OUTPUT_DIR_ICETEA_OPTION = "Icetea";
	public static final String OUTPUT_DIR_LINK_OPTION = "Link";
	public static final String OUTPUT_DIR_C_OPTION = "Include";

	// XPF 'xpf.properties' keys
	public static final String XPF_PROPERTIES = "xpf.properties";
	public static final String XPF_JAVALIBS = "javalibs.dir";
	public static final String XPF_JAVAAPIS = "javaapis.dir";
	public static final String XPF_TOOLS = "tools.dir";
	public static final String XPF_JPFGEN = "jpfgenerator.header.name";

	// FP properties file
	public static final String FP_PROPERTIES = "microui.properties";

	// Paths given as nested elements
	public Path buildPath;
	public Path srcPath;
	public Path resourcesPath;

	// The options
	public GeneratorOptions options;

	public SystemMicroUITask() {
		options = new GeneratorOptions();
	}

	public void setScript(String script) {
		options.script = script;
	}

	/**
	 * Ant matches attribute names to setter names without regard to case, so the lowercase letter
	 * after set still maps to a workingJPFDir attribute.
	 */
	public void setworkingJPFDir(String workingJPFDir) {
		options.workingJPFDir = workingJPFDir;
	}

	public void setjavaLibOutputDir(String javaLibOutputDir) {
		options.javaLibOutputDir = javaLibOutputDir;
	}


	public void setSystemMicroUIOutputDir(String systemMicroUIOutputDir) {
		options.systemMicroUIOutputDir = systemMicroUIOutputDir;
	}

	public void setFrontPanelExtensionOutputDir(String duikOutputDir) {
		options.duikOutputDir = duikOutputDir;
	}

	public void setIceteaOutputDir(String iceteaOutputDir) {
		options.iceteaOutputDir = iceteaOutputDir;
	}

	public void setIncludeOutputDir(String cOutputDir) {
		options.cOutputDir = cOutputDir;
	}

	public void setLinkOutputDir(String linkOutputDir) {
		options.linkOutputDir = linkOutputDir;
	}

	public void setXpfDir(String xpfDir) {
		options.xpfDir = xpfDir;
	}

	public void setEndianness(String endianness) {
		options.endianness = endianness;
	}

	/**
	 * Each call replaces the stored Path, so if the element appears twice only the last one is
	 * kept.
	 */
	public Path createBuildPath() {
		buildPath = new Path(getProject());
		return buildPath;
	}

	public Path createSrc() {
		srcPath = new Path(getProject());
		return srcPath;
	}
	public Path createResources() {
		resourcesPath = new Path(getProject());
		return resourcesPath;
	}

	/**
	 * Sets the verbose level
	 *
	 * @param verboseLevel
	 *            String&lt;0-9&gt;
	 */
	public void setVerbose(String verboseLevel) {
		// Any parse failure, including a null or non-numeric value, falls back to 0, which is then
		// clamped like any other number; for example, "abc" gives 0 and then at least VERBOSE_MIN.
		int intLevel;
		try {
			intLevel = Integer.parseInt(verboseLevel);
		} catch (Exception e) {
			intLevel = 0;
		}
		// Clamping keeps options.verbose within VERBOSE_MIN to VERBOSE_MAX whatever the input.
		if (intLevel < GeneratorOptions.VERBOSE_MIN) {
			options.verbose = GeneratorOptions.VERBOSE_MIN;
		} else if (intLevel > GeneratorOptions.VERBOSE_MAX) {
			options.verbose = GeneratorOptions.VERBOSE_MAX;
		} else {
			options.verbose = intLevel;
		}
	}

	@Override
	public void execute() {
		// List files
		options.buildPath = listPaths(buildPath);
		options.srcPath = listPaths(srcPath);
		options.resourcesPath = listPaths(resourcesPath);

		// Start generation
		GeneratorTask.execute(options);
	}

	// Retrieve path elements, empty when the path was not given
	private String[] listPaths(Path artifacts) {
		return artifacts == null ? new String[0] : artifacts.list();
	}
}
