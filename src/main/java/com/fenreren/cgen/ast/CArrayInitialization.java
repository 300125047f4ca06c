/*
 * A sequence of expressions that the generator renders through its array-initialization method
 * instead of the plain sequence method.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CArrayInitialization extends CSequence {

	public CArrayInitialization() {
		super();
	}

	public void generateUsing(CGenerator generator) {
		generator.generateCArrayInitialization(this);
	}
	
}
