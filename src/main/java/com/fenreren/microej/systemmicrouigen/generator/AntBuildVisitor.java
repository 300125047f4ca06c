/*
 * Walks the SystemMicroUI model to build an Ant project for a font-generation step. visitFonts
 * starts a StringBuilder and the font and range visits append to it, so fontList stays null if no
 * fonts node is visited. visitSystemMicroUI calls the inherited visit before reading fontList, so
 * the list has to be filled during that call. With fonts, the one target declares a classpath
 * holding the generator jar, defines the generator task on that classpath, and calls the task with
 * the font list, build path, output folder and options. The result is left in project, to be read
 * after the visit.
 */
package com.fenreren.microej.systemmicrouigen.generator;

import com.fenreren.microej.systemmicrouigen.FontGeneratorConstants;
import com.fenreren.microej.systemmicrouigen.SystemMicroUIGenerator;
import com.fenreren.microej.systemmicrouigen.model.CustomRange;
import com.fenreren.microej.systemmicrouigen.model.Font;
import com.fenreren.microej.systemmicrouigen.model.Fonts;
import com.fenreren.microej.systemmicrouigen.model.KnownRange;
import com.fenreren.microej.systemmicrouigen.model.SystemMicroUI;
import com.fenreren.microej.systemmicrouigen.util.PathUtils;
import com.fenreren.ant.model.LiteralValue;
import com.fenreren.ant.model.PathDeclaration;
import com.fenreren.ant.model.PathElement;
import com.fenreren.ant.model.PathNode;
import com.fenreren.ant.model.Project;
import com.fenreren.ant.model.Target;
import com.fenreren.ant.util.AntFactory;
import com.fenreren.xmltask.TaskList;
import com.fenreren.xmltask.ast.AntTask;
import com.fenreren.xmltask.ast.Attribute;
import com.fenreren.xmltask.ast.BuildContext;
import com.fenreren.xmltask.ast.CustomAttribute;
import com.fenreren.xmltask.ast.CustomElement;
import com.fenreren.xmltask.ast.CustomTask;
import com.fenreren.xmltask.ast.XTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds the Ant project of the Java project: its one target runs the font generator on the fonts
 * of the script and their ranges, into the fonts resources of the Java project. Without fonts the
 * target is empty.
 */
public class AntBuildVisitor extends NodeVisitor implements FontGeneratorConstants {

	/**
	 * Used both as the project name and as the name of its single target.
	 */
	private static final String NAME = "systemmicroui";
	private static final String FONTGEN_TASK = "fontGenerator";
	private static final String FONTGEN_PATH_ID = "fontGenerator.classpath";

	public BuildContext context = new BuildContext();
	public Project project;
	public SystemMicroUIGenerator compiler;

	/** The list attribute of the font generator: each font with its ranges. */
	private StringBuilder fontList;

	public AntBuildVisitor(SystemMicroUIGenerator compiler) {
		this.compiler = compiler;
	}

	@Override
	public void visitSystemMicroUI(SystemMicroUI systemMicroUI) {
		super.visitSystemMicroUI(systemMicroUI);
		TaskList tasks = new TaskList();
		// Null unless visitFonts ran during the inherited visit above; a fonts node with no font
		// still leaves an empty list, so the three tasks are still added.
		if (fontList != null) {
			// The generator jar is FONTGEN_NAME inside FONTGEN_DIR of the working JPF folder, made
			// absolute so it does not depend on Ant's base directory.
			String jar = new File(new File(compiler.workingJPFDir, FONTGEN_DIR), FONTGEN_NAME).getAbsolutePath();
			tasks.add(new AntTask(new PathDeclaration(new LiteralValue(FONTGEN_PATH_ID),
					new PathNode[] { new PathElement(new LiteralValue(jar)) })));
			// Ant runs these in order: the path must exist before the taskdef that names
			// FONTGEN_PATH_ID, and the taskdef before the call to FONTGEN_TASK.
			tasks.add(new AntTask(AntFactory.createTaskdef(FONTGEN_TASK, FONTGEN_CLASS, FONTGEN_PATH_ID, true)));
			tasks.add(fontGeneratorCall());
		}
		XTarget target = new XTarget(NAME, null);
		target.tasks = tasks.getTasks();
		project = new Project(NAME, null);
		project.imports = new File[0];
		project.targets = new Target[] { target };
		// The single target is also the default one, so running the project without naming a
		// target runs it.
		project.defaultTarget = target;
	}

	private CustomTask fontGeneratorCall() {
		// The separator goes in only before the second and later entries: files A and B give A,
		// separator, B; an empty build path gives an empty string.
		StringBuilder classpath = new StringBuilder();
		for (File file : compiler.buildPathFiles) {
			if (classpath.length() > 0) {
				classpath.append(FONTGEN_SEPARATOR_PROPERTY);
			}
			classpath.append(file.getAbsolutePath());
		}
		// Output folder is the source folder plus the path PathUtils derives from the fonts
		// package name.
		File output = new File(compiler.systemMicroUISrc, PathUtils.getPackagePath(JavaProjectGenerator.FONTS_PACKAGE));
		ArrayList<Attribute> attributes = new ArrayList<Attribute>();
		attributes.add(new CustomAttribute(TAG_FONTGEN_LIST, new LiteralValue(fontList.toString())));
		attributes.add(new CustomAttribute(TAG_FONTGEN_CLASSPATH, new LiteralValue(classpath.toString())));
		attributes.add(new CustomAttribute(TAG_FONTGEN_OUTPUTFILE, new LiteralValue(output.getAbsolutePath())));
		// The separator used to join the list and the classpath is also passed as its own
		// attribute.
		attributes.add(new CustomAttribute(TAG_FONTGEN_SEPARATOR, new LiteralValue(FONTGEN_SEPARATOR_PROPERTY)));
		attributes.add(new CustomAttribute(TAG_FONTGEN_VERBOSE, new LiteralValue(Integer.toString(compiler.options.verbose))));
		// Endianness is added only when an option sets it; otherwise the attribute is absent.
		if (compiler.options.endianness != null) {
			attributes.add(new CustomAttribute(TAG_FONTGEN_ENDIANNESS, new LiteralValue(compiler.options.endianness)));
		}
		CustomElement call = new CustomElement(FONTGEN_TASK);
		// The writer visits the attributes from the last one.
		Collections.reverse(attributes);
		// After the reverse, the array runs endianness when set, then verbose, separator, output
		// file, classpath and list.
		call.attributes = attributes.toArray(new Attribute[attributes.size()]);
		return new CustomTask(call);
	}

	@Override
	public void visitFonts(Fonts fonts) {
		// A fresh builder for each fonts node; a second fonts node would discard the list built
		// for the first.
		fontList = new StringBuilder();
		super.visitFonts(fonts);
	}

	@Override
	public void visitFont(Font font) {
		// Separators go only between fonts, so two fonts without ranges give path1, separator,
		// path2.
		if (fontList.length() > 0) {
			fontList.append(FONTGEN_SEPARATOR_PROPERTY);
		}
		fontList.append(font.file.getAbsolutePath());
		// Called after the path is appended, so ranges visited during it attach to this font's
		// entry.
		super.visitFont(font);
	}

	@Override
	public void visitKnownRange(KnownRange range) {
		// Written as range separator, start marker, name, then option separator and sections if
		// any, then end marker; this appends only, after visitFont has begun the entry.
		fontList.append(FONTGEN_SEPARATOR_RANGE).append(FONTGEN_KNOWNRANGE_START).append(range.name);
		if (range.specificSections != null) {
			fontList.append(FONTGEN_RANGE_OPTION_SEPARATOR).append(range.specificSections);
		}
		fontList.append(FONTGEN_KNOWNRANGE_END);
	}

	@Override
	public void visitCustomRange(CustomRange range) {
		// Written as range separator, start, custom separator, end; like the other range and font
		// visits, this needs visitFonts to have created fontList first, or append throws
		// NullPointerException.
		fontList.append(FONTGEN_SEPARATOR_RANGE).append(range.start).append(FONTGEN_CUSTOMRANGE_SEPARATOR).append(range.end);
	}
}
