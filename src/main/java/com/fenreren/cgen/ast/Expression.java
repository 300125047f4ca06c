/*
 * Base for expression nodes; subclasses decide parentheses, and the semicolon defaults to true.
 */
package com.fenreren.cgen.ast;

public abstract class Expression extends CStatement {
	
	public abstract boolean needParenthesis();
	
	@Override
	public boolean needSemiColon() {
		return true ;
	}

}
