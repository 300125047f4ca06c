/*
 * An attribute whose text is stored by the parent; output goes to the generator's attribute-list
 * method.
 */
package com.fenreren.cgen.ast.attributes;

import com.fenreren.cgen.CGenerator;

public class AttributeList extends Attribute {

	public AttributeList(String content) {
		super(content);
	}
	
	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCAttributes(this);
	}

}
