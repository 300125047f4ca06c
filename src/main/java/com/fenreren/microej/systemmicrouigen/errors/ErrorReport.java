/*
 * Builds the message of a generator error. Each public method formats one of the static patterns
 * with java.text.MessageFormat, stores the result in the message field inherited from
 * PositionedNode, and returns the same report, so a caller can create and fill one in a single
 * expression. The patterns are mutable public static fields read at each call, so whatever
 * MessageBundle.initializeMessages leaves in them when the class loads is the text that gets
 * formatted. Char array arguments are turned into strings before formatting.
 */
package com.fenreren.microej.systemmicrouigen.errors;

import com.fenreren.microej.systemmicrouigen.util.source.PositionedNode;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;
import com.fenreren.util.MessageBundle;

import java.text.MessageFormat;

/**
 * An error of the generator, at a place of the script or at none. Each method sets the message and
 * returns this report. The texts below are the defaults: an ErrorReport.properties beside this
 * class (or a localized one) replaces them by field name.
 */
public class ErrorReport extends PositionedNode {

	/**
	 * {n} stands for the n-th argument passed to message; a pattern without braces ignores its
	 * arguments.
	 */
	public static String ScriptMissing = "No script given.";
	public static String ScriptDoesNotExist = "Script {0} does not exist.";
	public static String ScriptInvalid = "Script {0} is not a readable file.";
	public static String ScriptEmpty = "Script is empty.";
	public static String DirMissing = "{0} folder is not set.";
	public static String DirInvalid = "{0} folder {1} is not a folder.";
	/**
	 * To MessageFormat the angle-bracketed words are plain text; only braces and single quotes
	 * have meaning, so a replacement text containing an apostrophe must double it.
	 */
	public static String MissingCoreLib = "No core library (cldc-<version>-api.jar or edc-<version>-api.jar) in the Java APIs folder.";
	public static String MissingMicroUILib = "No MicroUI library (microui-<version>.jar) in the Java libs folder.";
	public static String ConcurrentDefaultDisplays = "Only one display can be the default display.";
	public static String InvalidTouchDisplay = "The display of a touch must name a display.";
	public static String InvalidMultiTouchDisplay = "The display of a multitouch must name a display.";
	public static String InvalidStatesArrayName = "No array named \"{0}\".";
	/**
	 * Takes two arguments: the numbers text and the values text, the latter shown as - when there
	 * are no values.
	 */
	public static String InvalidStatesArrayValues = "Invalid states: numbers {0}, values {1}. Numbers are within 0 and 255, with one value lower than each number.";
	public static String InvalidCustomInputClassName = "Invalid class name {0}.";
	public static String DuplicateGroup = "Only one <{0}> element is allowed.";
	public static String InvalidListener = "The listener must name a display.";
	public static String InvalidSymbolName = "Invalid {0} name.";
	public static String DuplicateSymbol = "Name {0} is already used.";
	public static String InvalidFontPath = "Font file not found.";
	public static String InvalidFilePath = "File not found.";
	public static String InvalidSymbolValue = "Invalid {0} value: {1}.";
	/**
	 * The bounds arrive as strings from Integer.toString, so MessageFormat applies no digit
	 * grouping: a max of 65535 prints as 65535, not 65,535.
	 */
	public static String InvalidInterval = "{0} must be within {1} and {2}.";
	public static String InvalidMinValue = "{0} must be at least {1}.";
	public static String InvalidMaxValue = "{0} must be at most {1}.";

	static {
		// Static field initializers run first in textual order, so what this call writes into the
		// pattern fields is not overwritten by the defaults above.
		MessageBundle.initializeMessages(ErrorReport.class);
	}

	/**
	 * Report with no source information, built by PositionedNode's no-argument constructor.
	 */
	public ErrorReport() {
		super();
	}

	/**
	 * Ties the report to a place in the script through the given SourceInfo.
	 */
	public ErrorReport(SourceInfo sourceInfo) {
		super(sourceInfo);
	}

	/**
	 * Overwrites any earlier message, so calling two of these methods on one report keeps only the
	 * last; for example dirMissing("Java libs") gives Java libs folder is not set.
	 */
	private ErrorReport message(String pattern, Object... arguments) {
		message = MessageFormat.format(pattern, arguments);
		return this;
	}

	public ErrorReport scriptMissing() {
		return message(ScriptMissing);
	}

	public ErrorReport scriptDoesNotExist(String path) {
		return message(ScriptDoesNotExist, path);
	}

	public ErrorReport scriptInvalid(String path) {
		return message(ScriptInvalid, path);
	}

	public ErrorReport scriptEmpty() {
		return message(ScriptEmpty);
	}

	public ErrorReport dirMissing(String type) {
		return message(DirMissing, type);
	}

	public ErrorReport dirInvalid(String type, String folder) {
		return message(DirInvalid, type, folder);
	}

	public ErrorReport missingCoreLib() {
		return message(MissingCoreLib);
	}

	public ErrorReport missingMicroUILib() {
		return message(MissingMicroUILib);
	}

	public ErrorReport concurrentDefaultDisplays() {
		return message(ConcurrentDefaultDisplays);
	}

	public ErrorReport invalidTouchDisplay() {
		return message(InvalidTouchDisplay);
	}

	public ErrorReport invalidMultiTouchDisplay() {
		return message(InvalidMultiTouchDisplay);
	}

	/**
	 * Here and below, each char[] argument must be non-null, as new String on a null char array
	 * throws NullPointerException.
	 */
	public ErrorReport invalidStatesArrayName(char[] name) {
		return message(InvalidStatesArrayName, new String(name));
	}

	/** values may be null. */
	public ErrorReport invalidStatesArrayValues(char[] numbers, char[] values) {
		// numbers must not be null; values may be, and then prints as a dash: numbers 3 with no
		// values gives Invalid states: numbers 3, values -.
		return message(InvalidStatesArrayValues, new String(numbers), values == null ? "-" : new String(values));
	}

	public ErrorReport invalidCustomInputClassName(char[] className) {
		return message(InvalidCustomInputClassName, new String(className));
	}

	public ErrorReport duplicateGroup(char[] tag) {
		return message(DuplicateGroup, new String(tag));
	}

	public ErrorReport invalidListener() {
		return message(InvalidListener);
	}

	public ErrorReport invalidSymbolName(char[] kind) {
		return message(InvalidSymbolName, new String(kind));
	}

	public ErrorReport duplicateSymbol(char[] name) {
		return message(DuplicateSymbol, new String(name));
	}

	/**
	 * One method for two messages: true chooses the font text, false the general file text;
	 * neither pattern takes an argument.
	 */
	public ErrorReport invalidFilePath(boolean isFont) {
		return message(isFont ? InvalidFontPath : InvalidFilePath);
	}

	/**
	 * value is already a String and is passed unchanged; only the attribute name is converted.
	 */
	public ErrorReport invalidSymbolValue(char[] attribute, String value) {
		return message(InvalidSymbolValue, new String(attribute), value);
	}

	/**
	 * For example, name width, min 1 and max 800 format as width must be within 1 and 800.
	 */
	public ErrorReport invalidInterval(char[] name, int min, int max) {
		return message(InvalidInterval, new String(name), Integer.toString(min), Integer.toString(max));
	}

	public ErrorReport invalidMinValue(char[] name, int min) {
		return message(InvalidMinValue, new String(name), Integer.toString(min));
	}

	public ErrorReport invalidMaxValue(char[] name, int max) {
		return message(InvalidMaxValue, new String(name), Integer.toString(max));
	}
}
