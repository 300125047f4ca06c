/*
 * Holds a comment's text as a statement node; output is handed to the generator's comment method,
 * and no trailing semicolon is requested.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CommentStatement extends CStatement implements CGeneratable {
	
	public String comment; 

	public CommentStatement(){
		
	}
	
	public CommentStatement(String comment) {
		this.comment = comment; 
	}
	

	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCCommentStatement(this);
	}

	@Override
	public boolean needSemiColon() {
		return false;
	}

}
