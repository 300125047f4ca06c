package com.fenreren.microej.systemmicrouigen.generator;

import com.compiler.symbols.CompilationContext;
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
 * Builds the deprecated Front Panel interface of constants: one public static final int field per
 * event generator, named after it, set to its id.
 */
public class DeprecatedConstantsGenerator extends SymbolNameResolver implements ExportConstants {

	private InterfaceDeclaration constants;
	private ArrayList fields = new ArrayList();

	public DeprecatedConstantsGenerator(CompilationContext symbolTable) {
		super(symbolTable);
	}

	@Override
	public void visitSystemMicroUI(SystemMicroUI node) {
		constants = new InterfaceDeclaration(getFullyQualifiedName(DUIK_PACKAGE, DUIK_INTERFACE));
		super.visitSystemMicroUI(node);
		// 0x800000: deprecated, 1: public
		constants.modifiers = new Modifiers(0x800001);
		Statement[] fieldArray = new Statement[fields.size()];
		fields.toArray(fieldArray);
		constants.fieldsOrInitializers = fieldArray;
		unit = new CompilationUnitDeclaration(getPackageQualifiedName(DUIK_PACKAGE), DUIK_INTERFACE.toCharArray(),
				new TypeDeclaration[] { constants });
	}

	@Override
	public void visitInputPump(InputPump inputPump) {
		for (Input gen : inputPump.gens) {
			visitEventGenerator(gen);
		}
	}

	public void visitEventGenerator(Input node) {
		// 0x19: public static final
		addConstant(new Modifiers(0x19), node.name, new IntegerLiteral(node.id));
	}

	private void addConstant(Modifiers modifiers, char[] name, Expression value) {
		FieldDeclaration field = new FieldDeclaration(modifiers, TypeReference.getIntReference(0),
				new TypeReference(constants), symbolTable.getCharArray(name));
		field.initExp = value;
		fields.add(field);
	}
}
