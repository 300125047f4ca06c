/*
 * A diagnostic directive holding its message; the error flag tells the generator which of the two
 * kinds to emit.
 */
package com.fenreren.cgen.ast.directives;

import com.fenreren.cgen.CGenerator;

public class ErrorOrWarningDirective extends Directive {
	public boolean error; 
	public String message;

	public ErrorOrWarningDirective(boolean error, String message){
		this.error = error; 
		this.message=message;
	}
	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCErrorOrWarning(this);
	}

}
