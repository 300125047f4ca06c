/*
 * Comment node that keeps its text as an array of lines plus a format code: traditional,
 * end-of-line or documentation.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CComment extends CNode implements CGeneratable {

	public char[][] lines; // A comment with multiple lines
	
	public static final int FORMAT_TRADITIONAL = 1; 
	public static final int FORMAT_END_OF_LINE = 2; 
	public static final int FORMAT_DOCUMENTATION = 3;

	
	public int commentFormat;
	
	/**
	 * A single line defaults to the end-of-line format.
	 */
	public CComment(char[] line) {
		this(line, FORMAT_END_OF_LINE);
	}
	
	/**
	 * Several lines default to the traditional format.
	 */
	public CComment(char[][] lines) {
		this(lines, FORMAT_TRADITIONAL);
	}
	
	public CComment(char[] lines, int commentFormat) {
		// Wraps the single line in a one-row array, so every constructor ends in the same storage.
		this(new char[][] { lines }, commentFormat);
	}
	
	public CComment(char[][] lines, int commentFormat) {
		this.lines = lines;
		this.commentFormat = commentFormat;
	}

	public void generateUsing(CGenerator generator) {
		generator.generateCComment(this);
	}

	public boolean needSemiColon() {
		return false;
	}
	
	
}
