/*
 * Plain holder of the generator's settings: public fields a caller fills before building the
 * generator, with only provider given a default.
 */
package com.fenreren.microej.systemmicrouigen;

public class GeneratorOptions {
	public static final int VERBOSE_MIN = 0;
	public static final int VERBOSE_MAX = 9;

	public String provider = "IS2T";
	public String[] buildPath;
	public String[] srcPath;
	public String[] resourcesPath;
	public String script;
	public String workingJPFDir;
	public String javaLibOutputDir;
	public String systemMicroUIOutputDir;
	public String duikOutputDir;
	public String iceteaOutputDir;
	public String linkOutputDir;
	public String cOutputDir;
	public String xpfDir;
	public String endianness;
	/**
	 * Compared against 8 in run; 8 or 9 prints the parsed model.
	 */
	public int verbose;
}
