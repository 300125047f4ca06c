package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * Several variables of one type declared together, as in int a, b = 1;
 */
public class FieldOrLocalDeclaration extends Statement {

	public AbstractVariableDeclaration[] declarations;

	/**
	 * All entries should share one type, but nothing here checks it; the array is kept as given.
	 */
	public FieldOrLocalDeclaration(AbstractVariableDeclaration[] declarations) {
		this.declarations = declarations;
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateComposeFieldOrLocalDeclaration(this);
	}
}
