package com.fenreren.smuigenC.talbeBex.talbeBex;

import com.fenreren.smuigenC.CGenerator;

public class PragmaDirective extends Directive {
	
	public String content;

	public PragmaDirective(String content){
		this.content = content; 
	}

	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCPragma(this);
	}

}
