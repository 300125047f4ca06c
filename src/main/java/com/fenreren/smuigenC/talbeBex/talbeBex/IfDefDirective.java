package com.fenreren.smuigenC.talbeBex.talbeBex;

import com.fenreren.smuigenC.CGenerator;

/**
 * Opens a conditional block that must be closed by an end-if directive.
 */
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
