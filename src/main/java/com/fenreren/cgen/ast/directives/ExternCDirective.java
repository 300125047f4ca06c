/*
 * Marks the start or the end of an extern C block through the begin flag; the no-argument
 * constructor leaves begin false.
 */
package com.fenreren.cgen.ast.directives;

import com.fenreren.cgen.CGenerator;

public class ExternCDirective extends Directive {
	public boolean begin; 
	
	public ExternCDirective(){
		
	}
	
	public ExternCDirective(boolean begin){
		this.begin = begin; 
	}

	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCExternC(this);
	}

}
