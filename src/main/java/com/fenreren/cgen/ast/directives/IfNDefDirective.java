/*
 * Holds the macro name for an ifndef test; the no-argument constructor leaves the name null.
 */
package com.fenreren.cgen.ast.directives;

import com.fenreren.cgen.CGenerator;

public class IfNDefDirective extends Directive {

	public char[] name;

	public IfNDefDirective(){
	}

	public IfNDefDirective(char[] name){
		this.name = name; 
	}


	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCIfNDef(this);
	}


}
