/*
 * Node wrapping a function declaration for emission by the generator, with a semicolon requested
 * after it.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CFunctionDeclaration extends CNode implements CGeneratable {

	public FunctionDeclaration function;
	
	public CFunctionDeclaration() {
	}
	
	public CFunctionDeclaration(FunctionDeclaration function) {
		this.function = function;
	}

	public void generateUsing(CGenerator generator) {
		generator.generateCFunctionDeclaration(this);
	}
	
	public boolean needSemiColon() {
		return true;
	}

	public boolean hasComment() {
		// Delegates the comment check to the wrapped function, so function must be set before this
		// is called.
		return this.function.hasComment();
	}
	
}
