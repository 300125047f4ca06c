/*
 * Function call made through a receiver expression instead of a named declaration; the arguments
 * come from the parent class.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CFunctionPointerCall extends CFunctionCall {

	public Expression receiver;
	
	/**
	 * The implicit super() call still sets up the four-slot argument array.
	 */
	public CFunctionPointerCall() {
		
	}
	
	public CFunctionPointerCall(Expression receiver) {
		this.receiver = receiver;
	}
	
	public void generateUsing(CGenerator generator) {
		generator.generateCFunctionPointerCall(this);		
	}

	public boolean needParenthesis() {
		return false;
	}
}
