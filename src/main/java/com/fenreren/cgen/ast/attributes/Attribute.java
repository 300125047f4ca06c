/*
 * Base of C attribute nodes that keep their text in content and never take a trailing semicolon.
 */
package com.fenreren.cgen.ast.attributes;

import com.fenreren.cgen.ast.CNode;

public abstract class Attribute extends CNode {

	public String content; 
	
	public Attribute(String content) {
		this.content = content; 
	}

	@Override
	public boolean needSemiColon() {
		return false;
	}

}
