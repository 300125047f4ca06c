/*
 * Literal expression kept as its source text.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CLiteral extends Expression {
	public String literal;
	
	public CLiteral() {
		
	}
	
	public CLiteral(String literal) {
		this.literal = literal;
	}
	
	public void generateUsing(CGenerator generator) {
		generator.generateCLiteral(this);
	}
	
	public boolean needParenthesis() {
		// A negative literal such as '-1' asks for parentheses; a literal such as '1' does not.
		return literal.startsWith("-");
	}
}
