/*
 * Runs SystemMicroUITask through its setters and execute(). One verbose run of the full
 * microui.xml in a class-wide folder feeds most tests, which read back the Java project, library
 * descriptor, font build file, front-panel files, IceTea constants, link file and C header. Other
 * tests run the task on small, broken or missing scripts and compare what it prints on the error
 * stream. The helpers swap System.err and System.out for buffers and restore them in finally
 * blocks, so a failing run never leaves the streams redirected.
 */
package com.fenreren.microej.systemmicrouigen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the task as Ant does: a project, the attribute setters, then execute().
 */
public class SystemMicroUITaskTest {

	/**
	 * A class rule, so the output of generate() lasts for every test, while folder is new for each
	 * test.
	 */
	@ClassRule
	public static TemporaryFolder shared = new TemporaryFolder();
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Outputs of one run of the full script with every folder set, at verbose 8. */
	private static File out;
	/**
	 * Standard output of the verbose 8 run, checked by dumpsModelAtVerbose8.
	 */
	private static String dump;

	/**
	 * The name has no leading slash, so it resolves inside this class's package on the classpath.
	 * The result is turned into a platform file path.
	 */
	private static String resource(String name) {
		return new File(SystemMicroUITaskTest.class.getResource(name).getPath()).getPath();
	}

	/** A working JPF folder holding empty files named like the platform libraries. */
	private static File jpf(File parent, String... libraries) throws IOException {
		// mkdirs runs for each library because the paths sit in different subfolders such as
		// javaAPIs and javaLibs.
		File jpf = new File(parent, "jpf");
		for (String library : libraries) {
			File file = new File(jpf, library);
			file.getParentFile().mkdirs();
			file.createNewFile();
		}
		return jpf;
	}

	/** Every output folder under root; no Java project without a working JPF folder. */
	private static SystemMicroUITask task(String script, File root, File jpf) {
		SystemMicroUITask task = new SystemMicroUITask();
		task.setProject(new Project());
		task.setScript(script);
		// Both the working JPF folder and the XPF folder point at the same generated folder.
		if (jpf != null) {
			task.setworkingJPFDir(jpf.getPath());
			task.setXpfDir(jpf.getPath());
		}
		// Each output kind gets its own subfolder of root, and the tests read files back by these
		// folder names.
		task.setjavaLibOutputDir(new File(root, "javaLibs").getPath());
		task.setSystemMicroUIOutputDir(new File(root, "project").getPath());
		task.setFrontPanelExtensionOutputDir(new File(root, "fp").getPath());
		task.setIceteaOutputDir(new File(root, "icetea").getPath());
		task.setIncludeOutputDir(new File(root, "include").getPath());
		task.setLinkOutputDir(new File(root, "link").getPath());
		return task;
	}

	/** Runs the task; returns what it printed on the error stream, then the build failure if any. */
	private static String run(SystemMicroUITask task) {
		PrintStream err = System.err;
		ByteArrayOutputStream listing = new ByteArrayOutputStream();
		// Autoflush makes sure everything printed is already in the buffer when it is read.
		System.setErr(new PrintStream(listing, true));
		try {
			task.execute();
			// On success only the captured error text is returned, so "" means the task printed
			// nothing on the error stream.
			return listing.toString();
		} catch (BuildException e) {
			// The failure message is appended straight after the listing, with no separator.
			return listing + e.getMessage();
		} finally {
			System.setErr(err);
		}
	}

	/** Runs the task, which must end without errors; returns what it printed on the standard output. */
	private static String printed(SystemMicroUITask task) {
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			// Fails on any error output or build failure. The finally block still restores
			// standard output if it does.
			assertEquals("", run(task));
		} finally {
			System.setOut(stdout);
		}
		return printed.toString();
	}

	/**
	 * Paths are relative to the shared output of generate(), so this only reads that run's files.
	 */
	private static String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(out, path).toPath()), "UTF-8");
	}

	@BeforeClass
	public static void generate() throws IOException {
		// The JPF folder is created as out/jpf, which is why the font build file is expected to
		// point at out/jpf/tools.
		out = shared.getRoot();
		SystemMicroUITask task = task(resource("microui.xml"), out,
				jpf(out, "javaAPIs/cldc-1.1-api.jar", "javaLibs/microui-2.0.jar"));
		task.setVerbose("8");
		// Little endianness shows up as endianness="little" on the fontGenerator call.
		task.setEndianness("little");
		dump = printed(task);
	}

	@Test
	public void checksScriptAndListsErrorsWithFileAndLine() {
		String script = resource("syntax-error.xml");
		// The listing must start with the script path and the line number 3 of the bad attribute.
		String listing = run(task(script, folder.getRoot(), null));
		assertTrue(listing, listing.startsWith(script + ":3: unknown attribute size"));
		assertTrue(listing, listing.endsWith("Ends with errors."));
		// No link file is written, so the error stops the run before any output.
		assertFalse(new File(folder.getRoot(), "link/systemmicroui.lscf").exists());
	}

	@Test
	public void writesJavaProject() throws IOException {
		String impl = read("project/src/com/fenreren/microej/microui/SystemMicroUIImpl.java");
		assertTrue(impl, impl.contains("public class SystemMicroUIImpl extends SystemMicroUI{"));
		assertTrue(impl, impl.contains("this.display1.setPriority(3);"));
		assertTrue(impl, impl.contains("this.touch3 = new TouchScreenPointer( this.display0);"));
		assertTrue(impl, impl.contains("this.pointer2.setEventHandler(this.display1.getEventSerializer());"));
		assertTrue(impl, impl.contains("this.states5 = new SystemStates( new int[] { 2, 3}, new int[] { 1, 0});"));
		assertTrue(impl, impl.contains("this.generic6.setProperty(\"steps\", \"24\");"));
		// In the properties file the backslash before the colon is the escape for ':'.
		assertTrue(read("project/src/properties/SystemMicroUIImpl.system.properties")
				.contains("ej.microui.system.fonts=/resources/fonts/sans.ejf_raw\\:"));
		assertTrue(read("javaLibs/systemmicroui.properties").contains("microui.eventgen=com.example.Knob"));
		// The fonts folder is created under project/src/resources even though the fonts themselves
		// come from a separate build file.
		assertTrue(new File(out, "project/src/resources/fonts").isDirectory());
	}

	@Test
	public void writesNoPropertiesForADisabledInput() throws IOException {
		// The 256th event generator gets id 255, which marks a disabled input.
		StringBuilder script = new StringBuilder("<microui><display name=\"D\"/><eventgenerators>");
		for (int i = 0; i < 255; i++) {
			script.append("<command name=\"C").append(i).append("\"/>");
		}
		script.append("<eventgenerator name=\"OFF\" class=\"a.B\"><property name=\"p\" value=\"v\"/></eventgenerator>");
		File file = folder.newFile("disabled.xml");
		Files.write(file.toPath(), script.append("</eventgenerators></microui>").toString().getBytes("UTF-8"));
		File root = folder.newFolder("out");
		// The jpf folder sits inside root, so this run makes the full Java project.
		assertEquals("", run(task(file.getPath(), root, jpf(root, "javaAPIs/cldc-1.1-api.jar", "javaLibs/microui-2.0.jar"))));
		String impl = new String(Files.readAllBytes(new File(root,
				"project/src/com/fenreren/microej/microui/SystemMicroUIImpl.java").toPath()), "UTF-8");
		// The last command, C254, is still generated and added to the system pool.
		assertTrue(impl, impl.contains("this.commands254.addToSystemPool();"));
		// No setProperty call appears anywhere, so the property of OFF, the disabled input, is not
		// written.
		assertFalse(impl, impl.contains("setProperty"));
	}

	@Test
	public void writesLibraryDescriptor() throws IOException {
		// looksUpTheLibraries reads the same descriptor as SystemMicroUIImpl.microej.
		String descriptor = read("project/SystemMicroUIImpl" + JpfGeneratorConstants.MICROEJ_FILE_EXTENSION);
		assertTrue(descriptor, descriptor.contains("<javalibraryref api=\"true\" name=\"cldc\" version=\"1.1\"/>"));
		assertTrue(descriptor, descriptor.contains("<javalibrary name=\"systemmicroui\" version=\"2.0\" internal=\"1.0\">"));
		assertTrue(descriptor, descriptor.contains("<resources includes=\"resources/fonts/*\">"));
	}

	@Test
	public void writesFontBuildFile() throws IOException {
		String build = read("project/systemmicroui.xml");
		// The font list holds the absolute font path, and the classpath is the folder above fonts.
		// For resource fonts/sans.ejf that is the folder that contains fonts.
		String fonts = new File(resource("fonts/sans.ejf")).getAbsolutePath();
		assertTrue(build, build.contains("<path location=\"" + new File(out, "jpf/tools/FONT-GENERATOR.jar").getAbsolutePath() + "\"/>"));
		assertTrue(build, build.contains("<taskdef name=\"fontGenerator\" classname=\"com.fenreren.generator.font.FontGeneratorTask\""));
		// ${path.separator} is left for Ant to expand when the build file runs.
		assertTrue(build, build.contains("<fontGenerator list=\"" + fonts + ";(LATIN:0-1);0x20-0x7e\" classpath=\""
				+ new File(fonts).getParentFile().getParent() + "\" outputFile=\"" + new File(out, "project/src/resources/fonts")
				+ "\" pathSeparator=\"${path.separator}\" verboseLevel=\"8\" endianness=\"little\">"));
	}

	@Test
	public void writesFrontPanelConstants() throws IOException {
		String constants = read("fp/com/fenreren/microej/microui/Constants.java");
		assertTrue(constants, constants.contains("/**@deprecated*/ public interface Constants{"));
		// The id 4 matches the MultiTouch id shown in the verbose dump.
		assertTrue(constants, constants.contains("public static final int MULTITOUCH = 4;"));
	}

	@Test
	public void writesInputIds() throws IOException {
		Properties ids = new Properties();
		try (FileInputStream in = new FileInputStream(new File(out, "fp/microui.properties"))) {
			ids.load(in);
		}
		// Seven ids in all, with COMMANDS at 0 and KNOB at 6, the same values the C header
		// defines.
		assertEquals(7, ids.size());
		assertEquals("0", ids.getProperty("COMMANDS"));
		assertEquals("6", ids.getProperty("KNOB"));
	}

	@Test
	public void writesIceTeaConstants() throws IOException {
		String constants = read("icetea/com/fenreren/microej/microui/bsp/Constants.iceTea");
		assertTrue(constants, constants.contains("int MICROUI_EVENTGEN_ID_SWITCHES = 5;"));
		// Each input gets both an ID constant and a SYMBOL constant naming its extern symbol.
		assertTrue(constants, constants.contains("int MICROUI_EVENTGEN_SYMBOL_SWITCHES = IceTea1_0Support.extern(\"MICROUI_EVENTGEN_SWITCHES\");"));
	}

	@Test
	public void writesLinkFile() throws IOException {
		String link = read("link/systemmicroui.lscf");
		assertTrue(link, link.startsWith("<lscFragment>"));
		// SWITCHES has the value 5 here, as in the IceTea ID constant.
		assertTrue(link, link.contains("<defSymbol name=\"MICROUI_EVENTGEN_SWITCHES\" value=\"5\"/>"));
	}

	@Test
	public void writesCHeader() throws IOException {
		String header = read("include/microui_constants.h");
		assertTrue(header, header.contains("#define MICROUI_EVENTGEN_COMMANDS 0"));
		assertTrue(header, header.contains("#define MICROUI_EVENTGEN_KNOB 6"));
	}

	@Test
	public void dumpsModelAtVerbose8() {
		assertTrue(dump, dump.contains("System MicroUI file: " + resource("microui.xml")));
		// The dump uses "\n" rather than the platform separator. Generator entries sit at one tab
		// and their attributes at three.
		assertTrue(dump, dump.contains("\tMultiTouch\n\t\t\tname = MULTITOUCH\n\t\t\tid = 4\n\t\t\tlistener = AUX\n\t\t\tdisplay = AUX\n\t\t\tmax pointers = 2\n"));
		assertTrue(dump, dump.contains("Known range: \"LATIN\" (sections 0-1)"));
	}

	@Test
	public void reportsSemanticErrors() {
		// Pairs a script under errors/ with a message its listing must contain.
		String[][] cases = {
				{ "bad-name", "Invalid display name." },
				{ "duplicate-name", "Name MAIN is already used." },
				{ "unknown-listener", "The listener must name a display." },
				{ "touch-display", "The display of a touch must name a display." },
				{ "states-array", "No array named \"NOPE\"." },
				{ "states-values", "Invalid states: numbers N, values V." },
				{ "priority", "priority must be within 1 and 10." },
				{ "size", "width must be within 1 and 65535." },
				{ "default-displays", "Only one display can be the default display." },
				{ "class-name", "Invalid class name a..b." }, };
		for (String[] errorCase : cases) {
			String script = resource("errors/" + errorCase[0] + ".xml");
			// Each bad script runs without a JPF folder, and its listing must begin with the
			// script path and a colon and end with "Ends with errors.".
			String listing = run(task(script, folder.getRoot(), null));
			assertTrue(listing, listing.startsWith(script + ":"));
			assertTrue(listing, listing.contains(errorCase[1]));
			assertTrue(listing, listing.endsWith("Ends with errors."));
		}
	}

	@Test
	public void checksTheScriptFile() throws IOException {
		SystemMicroUITask task = task(null, folder.getRoot(), null);
		// The script checks come in order: missing, absent, not a readable file, then empty. Only
		// the empty-script message starts with the path.
		assertEquals("No script given.\nEnds with errors.", run(task));
		String absent = new File(folder.getRoot(), "absent.xml").getPath();
		assertEquals("Script " + absent + " does not exist.\nEnds with errors.", run(task(absent, folder.getRoot(), null)));
		String dir = folder.newFolder("dir").getPath();
		assertEquals("Script " + dir + " is not a readable file.\nEnds with errors.", run(task(dir, folder.getRoot(), null)));
		String empty = folder.newFile("empty.xml").getPath();
		assertEquals(empty + ": Script is empty.\nEnds with errors.", run(task(empty, folder.getRoot(), null)));

		// A bare file name is taken in the working directory.
		File bare = new File("bare-name-test.xml");
		// Written to the current working directory and removed in finally, even when an assertion
		// fails.
		Files.write(bare.toPath(), "<microui><display name=\"D\"/></microui>".getBytes("UTF-8"));
		try {
			assertEquals("", run(task(bare.getName(), folder.getRoot(), null)));
			// Without a JPF folder a one-display script still yields the link file, so the
			// non-Java outputs do not need it.
			assertTrue(new File(folder.getRoot(), "link/systemmicroui.lscf").exists());
		} finally {
			bare.delete();
		}
	}

	@Test
	public void looksUpTheLibraries() throws IOException {
		File root = folder.getRoot();
		String script = resource("microui.xml");
		// With both edc and cldc present, the descriptor must reference cldc 1.1.
		File both = jpf(folder.newFolder("both"), "javaAPIs/edc-1.2-api.jar", "javaAPIs/cldc-1.1-api.jar", "javaLibs/microui-2.1.jar");
		assertEquals("", run(task(script, root, both)));
		assertTrue(new String(Files.readAllBytes(new File(root, "project/SystemMicroUIImpl.microej").toPath()), "UTF-8")
				.contains("<javalibraryref api=\"true\" name=\"cldc\" version=\"1.1\"/>"));
		File edc = jpf(folder.newFolder("edc"), "javaAPIs/edc-1.2-api.jar", "javaLibs/microui-2.1.jar");
		// The same root is reused, so each successful run overwrites the descriptor read back
		// after it.
		assertEquals("", run(task(script, root, edc)));
		assertTrue(new String(Files.readAllBytes(new File(root, "project/SystemMicroUIImpl.microej").toPath()), "UTF-8")
				.contains("<javalibraryref api=\"true\" name=\"edc\" version=\"1.2\"/>"));
		File noCore = jpf(folder.newFolder("noCore"), "javaAPIs/other-1.0-api.jar", "javaLibs/microui-2.1.jar");
		// A jar whose name matches neither core library makes the run fail with "No core library".
		assertTrue(run(task(script, root, noCore)).startsWith("No core library"));
		File noMicroUI = jpf(folder.newFolder("noMicroUI"), "javaAPIs/cldc-1.1-api.jar", "javaLibs/other-2.1.jar");
		assertTrue(run(task(script, root, noMicroUI)).startsWith("No MicroUI library"));
	}

	@Test
	public void tracesAnElementWithStartAndEndTagsAtVerbose9() throws IOException {
		File script = folder.newFile("verbose.xml");
		Files.write(script.toPath(), ("<microui><display name=\"MAIN\" default=\"true\"/><display name=\"SECOND\"></display>"
				+ "<eventgenerators><buttons name=\"BTN\"/></eventgenerators></microui>").getBytes("UTF-8"));
		File root = folder.newFolder("out");
		SystemMicroUITask task = task(script.getPath(), root, jpf(root, "javaAPIs/cldc-1.1-api.jar", "javaLibs/microui-2.0.jar"));
		// Verbose 9 traces elements as written. SECOND's explicit end tag appears as is.
		task.setVerbose("9");
		String trace = printed(task);
		assertTrue(trace, trace.contains("<display name=\"SECOND\"></display>"));
		// Even this minimal script must produce every output file.
		for (String output : new String[] { "project/SystemMicroUIImpl.microej", "project/systemmicroui.xml",
				"fp/com/fenreren/microej/microui/Constants.java", "fp/microui.properties",
				"icetea/com/fenreren/microej/microui/bsp/Constants.iceTea", "link/systemmicroui.lscf",
				"include/microui_constants.h", "project/src/com/fenreren/microej/microui/SystemMicroUIImpl.java" }) {
			assertTrue(output, new File(root, output).isFile());
		}
	}

	@Test
	public void refusesAFolderOptionThatNamesAFile() throws IOException {
		SystemMicroUITask task = task(resource("microui.xml"), folder.getRoot(), null);
		String file = folder.newFile("link.txt").getPath();
		task.setLinkOutputDir(file);
		// A file given as the link folder is refused before any output.
		assertEquals("Link folder " + file + " is not a folder.\nEnds with errors.", run(task));

		// A folder that cannot be made under that file fails the build when its output is written.
		task.setLinkOutputDir(new File(file, "link").getPath());
		String failure = run(task);
		// The error must name the link file it could not write.
		assertTrue(failure, failure.contains(new File(file, "link/systemmicroui.lscf").getPath()));
	}
}
