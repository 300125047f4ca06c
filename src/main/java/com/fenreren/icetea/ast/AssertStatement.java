/*
 * Statement node holding one condition; generateUsing casts the generator to ExtendedCodeGenerator
 * and hands itself to generateAssertStatement.
 */
package com.fenreren.icetea.ast;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.Statement;
import com.fenreren.icetea.ExtendedCodeGenerator;

public class AssertStatement extends Statement {
	
	public Expression condition;

	public AssertStatement(Expression condition) {
		this.condition = condition;
	}

	@Override
	public void generateUsing(CodeGenerator generator) {
		((ExtendedCodeGenerator) generator).generateAssertStatement(this);
	}

}
