/*
 * Expression sequence rendered through the generator's struct-initialization method instead of the
 * plain sequence method.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CStructInitialization extends CSequence {
	
	public CStructInitialization() {
		super();
	}

	public void generateUsing(CGenerator generator) {
		generator.generateCStructInitialization(this);
	}
	
}
