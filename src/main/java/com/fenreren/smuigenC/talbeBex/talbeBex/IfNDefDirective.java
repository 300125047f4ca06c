package com.fenreren.smuigenC.talbeBex.talbeBex;

import com.fenreren.smuigenC.CGenerator;

/**
 * The inverse of ifdef; it is often used as an include guard.
 */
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
