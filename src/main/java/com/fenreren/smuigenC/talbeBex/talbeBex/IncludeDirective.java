package com.fenreren.smuigenC.talbeBex.talbeBex;

import com.fenreren.smuigenC.CGenerator;
import com.fenreren.cgen.ast.FileReference;

/**
 * Points at a file reference; duplicates are found by identity in the source file.
 */
public class IncludeDirective extends Directive{

	public FileReference fileReference; 

	public IncludeDirective(){
		
	}
	
	public IncludeDirective(FileReference fileReference) {
		this.fileReference = fileReference; 
	}

	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCInclude(this);
	}

}
