/*
 * Node holding a raw directive string that the generator's asm-directive method emits, with no
 * semicolon requested after it.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CAsmDirective extends CNode {
	public String directive;
	
	public CAsmDirective(String directive) {
		this.directive = directive;
	}

	public void generateUsing(CGenerator generator) {
		generator.generateAsmDirective(this);
	}

	public boolean needSemiColon() {
		return false;
	}
	
	
}
