/*
 * An include directive pointing at a file reference; SourceFile.addInclude compares this reference
 * by identity to skip duplicate includes within a member set.
 */
package com.fenreren.cgen.ast.directives;

import com.fenreren.cgen.CGenerator;
import com.fenreren.cgen.ast.FileReference;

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
