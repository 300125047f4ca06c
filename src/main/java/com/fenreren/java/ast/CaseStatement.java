package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * A case label, or the default label when there is no expression.
 */
public class CaseStatement extends Statement {

	public Expression expression;
	public boolean isDefault;

	public CaseStatement(Expression expression) {
		this.expression = expression;
		// Computed once here; changing expression later does not update isDefault.
		this.isDefault = expression == null;
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateCaseSatement(this);
	}
}
