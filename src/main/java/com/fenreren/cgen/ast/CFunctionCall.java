/*
 * Call expression that refers to the called function declaration and holds its arguments in a
 * growable array with four initial slots. argumentsPtr marks the last used slot and is -1 when
 * there are no arguments.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CFunctionCall extends Expression {

	public FunctionDeclaration functionCalled;
	public Expression[] arguments;
	public int argumentsPtr;
	
	public CFunctionCall() {
		this.arguments = new Expression[4];
		this.argumentsPtr = -1;
	}
	
	public CFunctionCall(FunctionDeclaration functionCalled) {
		this.functionCalled = functionCalled;
		this.arguments = new Expression[4];
		this.argumentsPtr = -1;
	}

	public void generateUsing(CGenerator generator) {
		// Rendering goes through the generator's message-send method.
		generator.generateCMessageSend(this);
	}
	
	public void addArgument(Expression exp) {
		try {
			this.arguments[++this.argumentsPtr] = exp;
		} catch (ArrayIndexOutOfBoundsException e) {
			// Array full: double its size and store the argument
			System.arraycopy(this.arguments, 0, this.arguments = new Expression[this.argumentsPtr * 2], 0, this.argumentsPtr);
			// argumentsPtr was already incremented past the old end: a fifth argument makes it 4,
			// the array grows to 8 slots and the argument is stored at index 4.
			this.arguments[this.argumentsPtr] = exp;
		}

	}

	public boolean needParenthesis() {
		return false;
	}
}
