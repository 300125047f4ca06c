/*
 * An expression that reads a field through a receiver expression. The declaration identifies the
 * field, and the receiver dimension defaults to 1. It needs no parentheses and delegates output to
 * the generator.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class FieldAccessExpression extends Expression {
	public FieldDeclaration declaration; 
	public int receiverDimension = 1; 
	
	public Expression receiver;
	
	public FieldAccessExpression() {
		
	}
	
	public FieldAccessExpression(Expression receiver, FieldDeclaration declaration) {
		this.declaration = declaration;
		this.receiver = receiver; 
	}

	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCFieldAccess(this);
		
	}

	@Override
	public boolean needParenthesis() {
		return false;
	}

}
