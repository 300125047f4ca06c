package com.fenreren.smuigenC.talbeBex.smuigenA;

import com.fenreren.smuigenC.CGenerator;

/**
 * Attribute content emitted as an attribute list.
 */
public class AttributeList extends Attribute {

	public AttributeList(String content) {
		super(content);
	}
	
	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCAttributes(this);
	}

}
