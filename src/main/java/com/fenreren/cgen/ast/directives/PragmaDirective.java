package com.fenreren.cgen.ast.directives;

import com.fenreren.cgen.CGenerator;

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
