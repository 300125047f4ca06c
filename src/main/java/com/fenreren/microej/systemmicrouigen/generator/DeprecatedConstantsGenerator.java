package com.fenreren.microej.systemmicrouigen.generator;

import com.compiler.symbols.CompilationContext;
import com.fenreren.microej.systemmicrouigen.model.Input;
import com.fenreren.java.ast.Modifiers;
import com.fenreren.java.ast.expressions.IntegerLiteral;

/**
 * Builds the deprecated Front Panel interface of constants: one public static final int field per
 * event generator, named after it, set to its id.
 */
public class DeprecatedConstantsGenerator extends ConstantsGenerator {

	/**
	 * Both this interface and its fields carry the deprecated bit.
	 */
	public DeprecatedConstantsGenerator(CompilationContext symbolTable) {
		// 0x800000: deprecated, 1: public
		super(symbolTable, DUIK_PACKAGE, DUIK_INTERFACE, 0x800001);
	}

	@Override
	public void visitEventGenerator(Input node) {
		// 0x19: public static final
		addConstant(new Modifiers(0x19), node.name, new IntegerLiteral(node.id));
	}
}
