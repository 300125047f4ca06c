/*
 * Checks the script option, builds a search path, parses the script into a SystemMicroUI model,
 * then runs a fixed sequence of output stages, each walking the model with its own visitor and
 * writing files. The shared errorHandler is checked after every stage and ends the run at the
 * first error, and a stage whose output folder option is empty is skipped without an error. The
 * Java project stage sets the project folder and library versions that the descriptor and Ant
 * build stages read, so those two run only when it returns true.
 */
package com.fenreren.microej.systemmicrouigen;

import com.compiler.symbols.CompilationContext;
import com.fenreren.pipe.XmlBuildWriter;
import com.fenreren.cgen.CCodeGenerator;
import com.fenreren.icetea.IceTeaCodeGenerator;
import com.fenreren.generator.JavaSourceGenerator;
import com.fenreren.microej.systemmicrouigen.generator.AntBuildVisitor;
import com.fenreren.microej.systemmicrouigen.generator.BspConstantsGenerator;
import com.fenreren.microej.systemmicrouigen.generator.CFileGenerator;
import com.fenreren.microej.systemmicrouigen.generator.DeprecatedConstantsGenerator;
import com.fenreren.microej.systemmicrouigen.generator.JavaProjectGenerator;
import com.fenreren.microej.systemmicrouigen.generator.PropertiesGenerator;
import com.fenreren.microej.systemmicrouigen.generator.DuikPropertiesGenerator;
import com.fenreren.microej.systemmicrouigen.generator.XmlGenerator;
import com.fenreren.microej.systemmicrouigen.generator.LibraryDescriptorGenerator;
import com.fenreren.microej.systemmicrouigen.errors.ErrorReport;
import com.fenreren.microej.systemmicrouigen.model.SystemMicroUI;
import com.fenreren.microej.systemmicrouigen.util.PathUtils;
import com.fenreren.xml.StringXmlGenerator;
import com.fenreren.xml.ast.XmlDocument;
import common.errors.handler.ErrorHandler;
import common.errors.handler.SyntaxNode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class SystemMicroUIGenerator implements JpfGeneratorConstants, BuildConstants, SystemMicroUIConstants {

	// Error data
	public ErrorHandler errorHandler;

	// generation options
	public GeneratorOptions options;

	// buildPath
	public File[] buildPathFiles;

	// Java project
	public File systemMicroUIProject;

	// Java sources
	public File systemMicroUISrc;

	// script file
	public File script;

	// library directory
	public File javaLibsOutputDir;

	// name of the Java core library (cldc or edc)
	public String javaCoreLib;

	// Java core library version
	public String javaCoreLibVersion;

	// Java MicroUI library version
	public String javaMicroUIVersion;

	// XPF directory
	public File XPFDir;

	// working JPF directory
	public File workingJPFDir;

	// symbol table
	public CompilationContext symbolTable;
	/**
	 * Built from symbolTable, so the constructor must create the table first.
	 */
	public InternedNames symbols;

	public SystemMicroUIGenerator(GeneratorOptions newOptions) {
		options = newOptions;
		errorHandler = new ErrorHandler();
		symbolTable = new CompilationContext();
		symbols = new InternedNames(symbolTable);
	}

	/**
	 * Problems are recorded in errorHandler rather than thrown, and run returns at the first stage
	 * that leaves an error; write is the exception, turning an IOException into
	 * UncheckedIOException.
	 */
	public void run() {
		// Verifie les messages d'erreur pour les options non valides

		String scriptPath = options.script;
		// A null path is a missing-script error; an existing path that is not a readable regular
		// file gets the invalid-script error instead.
		if (scriptPath == null) {
			errorHandler.addNoFile(new ErrorReport().scriptMissing());
			return;
		}

		File scriptFile = new File(scriptPath);
		if (!scriptFile.exists()) {
			errorHandler.addNoFile(new ErrorReport().scriptDoesNotExist(scriptPath));
			return;
		} else if (!scriptFile.isFile() || !scriptFile.canRead()) {
			errorHandler.addNoFile(new ErrorReport().scriptInvalid(scriptPath));
			return;
		}
		script = scriptFile;

		// build path

		String[] buildPath = options.buildPath;
		// options.buildPath is read without a null check, so it must be set, possibly to an empty
		// array.
		int buildPathLength = buildPath.length;
		// One extra slot holds the script's own folder, which always comes first. Example: three
		// entries of which one is relative give a 4-slot array, i ends at 3 and the compact copy
		// holds 3 files.
		File[] buildPathsAll = new File[buildPathLength + 1];
		int i = 0;
		// the script directory
		buildPathsAll[i++] = script.getAbsoluteFile().getParentFile();
		// get user directories, only absolute ones are kept
		for (int j = -1; ++j < buildPathLength;) {
			File f = new File(buildPath[j]);
			if (f.exists() && f.isDirectory() && f.isAbsolute()) {
				buildPathsAll[i++] = f;
			}
		}
		// create a compact array
		File[] compactPath;
		System.arraycopy(buildPathsAll, 0, (compactPath = new File[i]), 0, i);
		buildPathFiles = compactPath;

		SystemMicroUIParser parser = new SystemMicroUIParser(this);

		// The parser receives this generator and reports problems through errorHandler, so the
		// check below decides whether parsing succeeded.
		SystemMicroUI systemMicroUI = parser.load();

		// error check
		if (errorHandler.hasError()) {
			return;
		}

		// verbose
		if (options.verbose >= 8) {
			System.out.println(systemMicroUI.toString());
		}

		// Java project
		boolean generateJavaStuff = generateJavaProject(systemMicroUI);

		// error check
		if (errorHandler.hasError()) {
			return;
		}

		// The descriptor and the Ant build file both need systemMicroUIProject, which
		// generateJavaProject sets only on its success path.
		if (generateJavaStuff) {
			// SystemMicroUIImpl.microej in java project
			generateMicroEJFile(systemMicroUI);
			// error check
			if (errorHandler.hasError()) {
				return;
			}

			// systemmicroui.xml in java project
			generateAntBuildFile(systemMicroUI);
			// error check
			if (errorHandler.hasError()) {
				return;
			}
		}

		// front panel extension sources
		generateDuikFile(systemMicroUI);

		// error check
		if (errorHandler.hasError()) {
			return;
		}

		// microui.properties
		generateDuikPropertiesFile(systemMicroUI);

		// error check
		if (errorHandler.hasError()) {
			return;
		}

		// Icetea sources
		generateIceteaFile(systemMicroUI);

		// error check
		if (errorHandler.hasError()) {
			return;
		}

		// systemmicroui.lscf
		generateLinkFile(systemMicroUI);

		// error check
		if (errorHandler.hasError()) {
			return;
		}

		// microui_constants.h
		generateCFile(systemMicroUI);
	}

	public void generateCFile(SystemMicroUI systemMicroUI) {
		// An empty C output option makes checkFolder return null without an error, so the header
		// is simply not produced.
		File f = checkFolder(SystemMicroUITask.OUTPUT_DIR_C_OPTION, options.cOutputDir);
		if (f == null) {
			return;
		}

		CFileGenerator visitor = new CFileGenerator();
		systemMicroUI.visitUsing(visitor);
		// error check
		if (errorHandler.hasError()) {
			return;
		}

		CCodeGenerator g = new CCodeGenerator();
		visitor.cFile.generateUsing(g);

		// write C
		byte[] bytes = g.getStream().toString().getBytes();
		String absPath = f.getAbsoluteFile() + File.separator + ExportConstants.C_FILENAME + ".h";
		write(absPath, bytes);
	}

	public void generateDuikFile(SystemMicroUI systemMicroUI) {

		// create directory if necessary
		File f = checkFolder(SystemMicroUITask.OUTPUT_DIR_DUIK_OPTION, options.duikOutputDir);
		if (f == null) {
			return;
		}

		DeprecatedConstantsGenerator visitor = new DeprecatedConstantsGenerator(symbolTable);
		systemMicroUI.visitUsing(visitor);
		// error check
		if (errorHandler.hasError()) {
			return;
		}

		JavaSourceGenerator g = new JavaSourceGenerator();
		g.generate(visitor.unit, f.getAbsolutePath());
	}

	/** Generates the microui.properties file. */
	public void generateDuikPropertiesFile(SystemMicroUI systemMicroUI) {
		DuikPropertiesGenerator visitor = new DuikPropertiesGenerator(symbolTable);
		systemMicroUI.visitUsing(visitor);
		// error check
		if (errorHandler.hasError()) {
			return;
		}

		PropertiesGenerator.generate(visitor.properties, options.duikOutputDir, SystemMicroUITask.FP_PROPERTIES);

	}

	public void generateIceteaFile(SystemMicroUI systemMicroUI) {
		File f = checkFolder(SystemMicroUITask.OUTPUT_DIR_ICETEA_OPTION, options.iceteaOutputDir);
		if (f == null) {
			return;
		}

		BspConstantsGenerator visitor = new BspConstantsGenerator(symbolTable);
		systemMicroUI.visitUsing(visitor);
		// error check
		if (errorHandler.hasError()) {
			return;
		}

		IceTeaCodeGenerator g = new IceTeaCodeGenerator();
		g.generate(visitor.unit, f.getAbsolutePath());
	}

	public void generateLinkFile(SystemMicroUI systemMicroUI) {
		File f = checkFolder(SystemMicroUITask.OUTPUT_DIR_LINK_OPTION, options.linkOutputDir);
		if (f == null) {
			return;
		}

		XmlGenerator visitor = new XmlGenerator(this);
		systemMicroUI.visitUsing(visitor);
		// error check
		if (errorHandler.hasError()) {
			return;
		}

		StringXmlGenerator g = new StringXmlGenerator();
		g.generateXmlDocument(visitor.xmlDocument);

		String s = g.toString();

		// write XML

		byte[] bytes = s.getBytes();
		String absPath = f.getAbsoluteFile() + File.separator + SYSTEMMICROUI_LINK_FILE;
		write(absPath, bytes);
	}

	// Checks the prerequisites and generates the Java project
	// If no project directory is set, a default one is created
	public boolean generateJavaProject(SystemMicroUI systemMicroUI) {

		// check if valid directory
		File f = javaLibsOutputDir = checkFolder(SystemMicroUITask.OUTPUT_DIR_JAVALIB_OPTION, options.javaLibOutputDir);
		if (f == null) {
			return false;
		}

		f = XPFDir = checkFolder(SystemMicroUITask.DIR_XPF_OPTION, options.xpfDir);
		if (f == null) {
			return false;
		}

		f = workingJPFDir = checkFolder(SystemMicroUITask.DIR_WORKING_JPF_OPTION, options.workingJPFDir);
		if (f == null) {
			return false;
		}

		// Both library checks look under options.workingJPFDir and fill the version fields that
		// later stages read.
		if (!hasCoreLib()) {
			return false;
		}

		if (!hasMicroUILib()) {
			return false;
		}

		// Java project directory
		f = checkFolder(SystemMicroUITask.OUTPUT_DIR_SYSTEMMICROUI_OPTION, options.systemMicroUIOutputDir);
		if (f == null) {
			// The default path is relative, so it resolves against the process working directory.
			f = new File(SMUIGEN_DEFAULT_JAVA_PROJECT);
			f.mkdirs();
		}
		systemMicroUIProject = f;

		// create sources
		f = new File(systemMicroUIProject, "src");
		systemMicroUISrc = f;

		JavaProjectGenerator visitor = new JavaProjectGenerator(symbolTable);
		systemMicroUI.visitUsing(visitor);
		// error check
		if (errorHandler.hasError()) {
			return false;
		}

		JavaSourceGenerator g = new JavaSourceGenerator();
		g.generate(visitor.unit, f.getAbsolutePath());

		// Internal properties go next to the sources, external ones into the Java libs folder
		// checked above.
		PropertiesGenerator.generateSystemProperties(visitor.internalProperties, f.getAbsolutePath(), SYSTEMMICROUIIMPL_CLASS);

		// create the properties file in the Java libs directory
		PropertiesGenerator.generate(visitor.externalProperties, javaLibsOutputDir, MICROUI_PROPERTIES_FILE);

		// create resources directories if needed
		if (systemMicroUI.fonts != null) {
			new File(f.getAbsoluteFile(), PathUtils.getPackagePath(JavaProjectGenerator.FONTS_PACKAGE)).mkdirs();
		}

		return true;
	}

	public void generateMicroEJFile(SystemMicroUI systemMicroUI) {
		LibraryDescriptorGenerator visitor = new LibraryDescriptorGenerator(this);
		systemMicroUI.visitUsing(visitor);
		// error check
		if (errorHandler.hasError()) {
			return;
		}

		StringXmlGenerator g = new StringXmlGenerator();
		g.generateXmlDocument(visitor.xmlDocument);

		String s = g.toString();

		// write XML

		byte[] bytes = s.getBytes();
		String absPath = getMicroEJFile(systemMicroUI);
		write(absPath, bytes);
	}

	public void generateAntBuildFile(SystemMicroUI systemMicroUI) {
		// get the directory to store the build file
		File dir = systemMicroUIProject;

		AntBuildVisitor visitor = new AntBuildVisitor(this);
		systemMicroUI.visitUsing(visitor);
		// error check
		if (errorHandler.hasError()) {
			return;
		}
		XmlBuildWriter g = new XmlBuildWriter();
		// XmlBuildWriter turns the visitor's context and project into an XML tree, which
		// StringXmlGenerator then serializes.
		XmlDocument document = g.generate(visitor.context, visitor.project);

		StringXmlGenerator g2 = new StringXmlGenerator();
		g2.generateXmlDocument(document);

		String s = g2.toString();

		// write XML

		byte[] bytes = s.getBytes();
		// dir comes from generateJavaProject; run calls this method only after that stage returned
		// true, so it is set.
		String absPath = dir.getAbsoluteFile() + File.separator + SMUIGEN_SCRIPT;
		write(absPath, bytes);
	}

	public String getMicroEJFile(SystemMicroUI systemMicroUI) {
		// The class name and the extension are joined with no separator, giving one file directly
		// inside the project folder.
		return systemMicroUIProject.getAbsoluteFile() + File.separator + SYSTEMMICROUIIMPL_CLASS + MICROEJ_FILE_EXTENSION;
	}

	public File checkFolder(String type, String folder) {
		return checkFolder(type, folder, true);
	}

	/**
	 * Three outcomes: null or empty gives null, with an error only when optional is false; a
	 * missing path is created with mkdirs and returned; an existing non-directory is reported and
	 * gives null.
	 */
	public File checkFolder(String type, String folder, boolean optional) {

		if (folder == null || folder.length() == 0) {
			if (!optional) {
				errorHandler.addNoFile(new ErrorReport().dirMissing(type));
			}
			return null;
		}

		File dir = new File(folder);
		if (!dir.exists()) {
			dir.mkdirs();
		} else if (!dir.isDirectory()) {
			errorHandler.addNoFile(new ErrorReport().dirInvalid(type, folder));
			return null;
		}
		return dir;
	}

	public void addErrorOnSource(SystemMicroUI s, SyntaxNode node) {
		// Passes the script's source characters and absolute path so the error can be placed in
		// the script text.
		errorHandler.addErrorOnSource(s.sourceChars, s.path.getAbsolutePath(), node);
	}

	/**
	 * Null bytes mean nothing to write; an I/O failure ends the run.
	 */
	public void write(String path, byte[] bytes) {
		if (bytes == null) {
			return;
		}
		// If the FileOutputStream constructor throws, out stays null and the NullPointerException
		// from close is swallowed by the empty catch, so the UncheckedIOException still
		// propagates.
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			out.write(bytes);
			out.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} finally {
			try {
				out.close();
			} catch (Throwable t) {
			}
		}
	}

	/**
	 * CLDC is tried before EDC and the first one found wins, setting javaCoreLib and
	 * javaCoreLibVersion; when neither is present a missing-core-library error is recorded.
	 */
	private boolean hasCoreLib() {
		try {

			// check CLDC
			if (checkCoreLib(JAVALIB_CLDC)) {
				return true;
			}

			// check EDC
			if (checkCoreLib(JAVALIB_EDC)) {
				return true;
			}

			errorHandler.addNoFile(new ErrorReport().missingCoreLib());
			return false;
		} catch (IllegalAccessError e) {
			// ignore: invalid directory, error already reported
			return false;
		}
	}

	private boolean hasMicroUILib() {
		try {

			String version = findLibVersion(JAVALIB_MICROUI, true);
			if (version == null) {
				errorHandler.addNoFile(new ErrorReport().missingMicroUILib());
				return false;
			}
			javaMicroUIVersion = version;
			return true;

		} catch (IllegalAccessError e) {
			// ignore: invalid directory, error already reported
			return false;
		}
	}

	private boolean checkCoreLib(String coreLib) {
		String coreLibVersion = findCoreLibVersion(coreLib);
		if (coreLibVersion != null) {
			javaCoreLibVersion = coreLibVersion;
			javaCoreLib = coreLib;
			return true;
		} else {
			return false;
		}
	}

	private String findCoreLibVersion(String coreLib) {
		return findLibVersion(coreLib, false);
	}

	/**
	 * Picks the folder and the expected part count by library kind, checks the folder, then reads
	 * the version from the first matching jar name; MicroUI jars have one version part, core jars
	 * two.
	 */
	private String findLibVersion(String coreLibName, boolean isMicroUI) {
		final String javaApisDirectoryName;
		final String type;
		final int dashCount;
		if (isMicroUI) {
			javaApisDirectoryName = DIR_JPF_DEV_JAVALIBS;
			type = SystemMicroUITask.OUTPUT_DIR_JAVALIB_OPTION;
			dashCount = 1;
		} else {
			// search jar in javaApis
			javaApisDirectoryName = DIR_JPF_DEV_JAVAAPIS;
			type = SystemMicroUITask.OUTPUT_DIR_JAVAAPI_OPTION;
			dashCount = 2;
		}
		File javaApisDirectory = PathUtils.getDirFile(options.workingJPFDir, javaApisDirectoryName);
		// The absolute path is never empty, so the missing-folder error cannot fire; a missing
		// folder is created and yields no candidates, and only an existing non-directory reaches
		// the throw below.
		File f = checkFolder(type, javaApisDirectory.getAbsolutePath(), false);
		if (f == null) {
			// IllegalAccessError serves as a signal that hasCoreLib and hasMicroUILib catch and
			// turn into false, the folder error having been recorded already.
			throw new IllegalAccessError();
		}
		File[] candidates = javaApisDirectory.listFiles(new JarNameFilter(this, coreLibName, dashCount));
		int length = candidates.length;
		if (length == 0) {
			return null;
		}
		// Only the first match is used; File.listFiles gives no guaranteed order when several jars
		// match.
		File candidate = candidates[0];
		String name = candidate.getName();
		String[] split = name.split("-");
		// Examples: with two parts, lib-1.2-api.jar splits on hyphens into lib, 1.2 and api.jar,
		// index length-2 picks 1.2, and splitting on the regular expression .jar leaves 1.2; with
		// one part, lib-2.0.jar gives 2.0.jar at index length-1, which becomes 2.0.
		return split[split.length - dashCount].split(".jar")[0];
	}

}
