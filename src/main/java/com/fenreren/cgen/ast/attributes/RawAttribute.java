package com.fenreren.cgen.ast.attributes;

import com.fenreren.cgen.CGenerator;

/**
 * A raw attribute, held as its text content.
 */
public class RawAttribute extends Attribute {
	/**
	 * Passes the content through unchanged to the generator's raw form.
	 */
	public RawAttribute(String content) {
		super(content);
	}

	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCRawAttribute(this);
	}

}
