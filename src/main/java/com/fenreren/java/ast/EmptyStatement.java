/*
 * Has no fields of its own; output goes to CodeGenerator.generateSemiColon.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * A lone semicolon.
 */
public class EmptyStatement extends Statement {

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateSemiColon(this);
	}
}
