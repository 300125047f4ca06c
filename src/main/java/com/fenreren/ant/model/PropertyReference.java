package com.fenreren.ant.model;

/**
 * An occurrence of the use of a property.
 */
public class PropertyReference extends IndirectValue {
	
	public PropertyDeclaration declaration;
	
	/**
	 * Create a property reference whose indirection is the name of the proposed declaration.
	 * @param declaration the property declaration to reference
	 */
	public PropertyReference(PropertyDeclaration declaration) {
		// This reads declaration.name, so a null declaration throws here. Visiting is inherited
		// and goes through visitIndirectValue.
		super(declaration.name);
		this.declaration = declaration;
	}

}
