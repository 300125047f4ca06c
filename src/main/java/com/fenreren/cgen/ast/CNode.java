/*
 * Root of the C syntax tree: every node renders itself through a generator and states whether a
 * semicolon follows it.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CCodeGenerator;
import com.fenreren.cgen.CGenerator;

public abstract class CNode {

	public abstract void generateUsing(CGenerator generator);
	public abstract boolean needSemiColon();
	
	/**
	 * Renders the node into a fresh CCodeGenerator and returns that generator's text.
	 */
	public String toString(){
		CCodeGenerator generator = new CCodeGenerator();
		generateUsing(generator);
		return generator.toString();
	}
	
	/**
	 * Reports no comment unless a subclass overrides this.
	 */
	public boolean hasComment() {
		return false;
	}
}
