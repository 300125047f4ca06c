package com.fenreren.xml.ast;

/**
 * The names of the references a writer of XML text escapes characters with.
 */
public interface XmlVisitor {
	String ESC_QUOT = "quot";
	String ESC_AMP = "amp";
	String ESC_APOS = "apos";
	String ESC_LT = "lt";
	String ESC_GT = "gt";
	/**
	 * Prefix of a hexadecimal character reference; the digits and ';' follow.
	 */
	String ESC_HEXA = "#x";
}
