/*
 * Holds the macro name for an ifdef test; the no-argument constructor leaves the name null.
 */
package com.fenreren.cgen.ast.directives;

import com.fenreren.cgen.CGenerator;

public class IfDefDirective extends Directive{
	
	public char[] name;

	public IfDefDirective(){
	}

	public IfDefDirective(char[] name){
		this.name = name; 
	}

	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCIfDef(this);
	}


}
