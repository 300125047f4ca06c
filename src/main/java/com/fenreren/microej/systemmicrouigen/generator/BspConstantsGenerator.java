package com.fenreren.microej.systemmicrouigen.generator;

import com.compiler.symbols.CompilationContext;
import com.fenreren.icetea.ast.ExternSymbol;
import com.fenreren.microej.systemmicrouigen.ExportConstants;
import com.fenreren.microej.systemmicrouigen.model.Input;
import com.fenreren.microej.systemmicrouigen.model.InputPump;
import com.fenreren.microej.systemmicrouigen.model.SystemMicroUI;
import com.fenreren.smuigenF.smuigenA.CompilationUnitDeclaration;
import com.fenreren.smuigenF.smuigenA.Expression;
import com.fenreren.smuigenF.smuigenA.FieldDeclaration;
import com.fenreren.smuigenF.smuigenA.InterfaceDeclaration;
import com.fenreren.smuigenF.smuigenA.Modifiers;
import com.fenreren.smuigenF.smuigenA.Statement;
import com.fenreren.smuigenF.smuigenA.TypeDeclaration;
import com.fenreren.smuigenF.smuigenA.TypeReference;
import com.fenreren.smuigenF.smuigenA.smuigenA.IntegerLiteral;

import java.util.ArrayList;

/**
 * Builds the IceTea interface of constants: for each event generator, its id and the link symbol
 * that the link file defines for it.
 */
public class BspConstantsGenerator extends SymbolNameResolver implements ExportConstants {

	private InterfaceDeclaration constants;
	private ArrayList fields = new ArrayList();

	public BspConstantsGenerator(CompilationContext symbolTable) {
		super(symbolTable);
	}

	@Override
	public void visitSystemMicroUI(SystemMicroUI node) {
		constants = new InterfaceDeclaration(getFullyQualifiedName(ICETEA_PACKAGE, ICETEA_INTERFACE));
		super.visitSystemMicroUI(node);
		// 1: public; the printer writes the interface keyword itself
		constants.modifiers = new Modifiers(1);
		Statement[] fieldArray = new Statement[fields.size()];
		fields.toArray(fieldArray);
		constants.fieldsOrInitializers = fieldArray;
		unit = new CompilationUnitDeclaration(getPackageQualifiedName(ICETEA_PACKAGE), ICETEA_INTERFACE.toCharArray(),
				new TypeDeclaration[] { constants });
	}

	@Override
	public void visitInputPump(InputPump inputPump) {
		for (Input gen : inputPump.gens) {
			visitEventGenerator(gen);
		}
	}

	public void visitEventGenerator(Input node) {
		String name = new String(node.name);
		addConstant(new Modifiers(0), (ICETEA_HEADER_EVENTGEN_ID + name).toCharArray(), new IntegerLiteral(node.id));
		addConstant(new Modifiers(0), (ICETEA_HEADER_EVENTGEN_SYMBOL + name).toCharArray(),
				new ExternSymbol((LINK_HEADER_EVENTGEN + name).toCharArray(), false));
	}

	private void addConstant(Modifiers modifiers, char[] name, Expression value) {
		FieldDeclaration field = new FieldDeclaration(modifiers, TypeReference.getIntReference(0),
				new TypeReference(constants), symbolTable.getCharArray(name));
		field.initExp = value;
		fields.add(field);
	}
}
