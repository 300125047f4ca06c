package com.fenreren.java.ast;

/**
 * A jump out of a loop or a labelled statement; the label may be null.
 */
public abstract class BranchStatement extends Statement {

	public char[] label;

	/**
	 * A null label gives a bare break or continue.
	 */
	public BranchStatement(char[] label) {
		this.label = label;
	}
}
