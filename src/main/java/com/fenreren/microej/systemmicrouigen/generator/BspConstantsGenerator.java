package com.fenreren.microej.systemmicrouigen.generator;

import com.compiler.symbols.CompilationContext;
import com.fenreren.icetea.ast.ExternSymbol;
import com.fenreren.microej.systemmicrouigen.model.Input;
import com.fenreren.java.ast.Modifiers;
import com.fenreren.java.ast.expressions.IntegerLiteral;

/**
 * Builds the IceTea interface of constants: for each event generator, its id and the link symbol
 * that the link file defines for it.
 */
public class BspConstantsGenerator extends ConstantsGenerator {

	/**
	 * The last argument sets the modifiers of the interface itself, not of its fields.
	 */
	public BspConstantsGenerator(CompilationContext symbolTable) {
		// 1: public; the printer writes the interface keyword itself
		super(symbolTable, ICETEA_PACKAGE, ICETEA_INTERFACE, 1);
	}

	@Override
	public void visitEventGenerator(Input node) {
		String name = new String(node.name);
		// Each generator adds two constants, both prefixed to the bare input name: its id, and an
		// extern link symbol named after the link header plus that name.
		addConstant(new Modifiers(0), (ICETEA_HEADER_EVENTGEN_ID + name).toCharArray(), new IntegerLiteral(node.id));
		addConstant(new Modifiers(0), (ICETEA_HEADER_EVENTGEN_SYMBOL + name).toCharArray(),
				new ExternSymbol((LINK_HEADER_EVENTGEN + name).toCharArray(), false));
	}
}
