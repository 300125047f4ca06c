/*
 * Collects one int field per event generator while the tree is walked, then turns them into the
 * fields of a single interface and wraps it in a compilation unit named after the configured
 * package and interface. Subclasses choose each field's name, modifiers and value in
 * visitEventGenerator by calling addConstant. Each field points back at the interface declaration,
 * so that declaration has to exist before any constant is added.
 */
package com.fenreren.microej.systemmicrouigen.generator;

import com.compiler.symbols.CompilationContext;
import com.fenreren.microej.systemmicrouigen.ExportConstants;
import com.fenreren.microej.systemmicrouigen.model.Input;
import com.fenreren.microej.systemmicrouigen.model.InputPump;
import com.fenreren.microej.systemmicrouigen.model.SystemMicroUI;
import com.fenreren.java.ast.CompilationUnitDeclaration;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.FieldDeclaration;
import com.fenreren.java.ast.InterfaceDeclaration;
import com.fenreren.java.ast.Modifiers;
import com.fenreren.java.ast.Statement;
import com.fenreren.java.ast.TypeDeclaration;
import com.fenreren.java.ast.TypeReference;

import java.util.ArrayList;

/**
 * Builds a unit holding one interface of int constants, which each event generator adds to.
 */
public abstract class ConstantsGenerator extends SymbolNameResolver implements ExportConstants {

	private final String packageName;
	private final String interfaceName;
	private final int modifiers;
	private InterfaceDeclaration constants;
	private ArrayList fields = new ArrayList();

	public ConstantsGenerator(CompilationContext symbolTable, String packageName, String interfaceName, int modifiers) {
		super(symbolTable);
		this.packageName = packageName;
		this.interfaceName = interfaceName;
		this.modifiers = modifiers;
	}

	@Override
	public void visitSystemMicroUI(SystemMicroUI node) {
		// Created before the walk, since addConstant reads it as the declaring type of each field.
		constants = new InterfaceDeclaration(getFullyQualifiedName(packageName, interfaceName));
		super.visitSystemMicroUI(node);
		// The interface modifiers come from the constructor argument, e.g. 0x800001 for the
		// deprecated subclass.
		constants.modifiers = new Modifiers(modifiers);
		Statement[] fieldArray = new Statement[fields.size()];
		// The fields keep the order in which addConstant was called.
		fields.toArray(fieldArray);
		constants.fieldsOrInitializers = fieldArray;
		unit = new CompilationUnitDeclaration(getPackageQualifiedName(packageName), interfaceName.toCharArray(),
				new TypeDeclaration[] { constants });
	}

	@Override
	public void visitInputPump(InputPump inputPump) {
		for (Input gen : inputPump.gens) {
			visitEventGenerator(gen);
		}
	}

	/**
	 * Called once per generator of the input pump, in array order.
	 */
	public abstract void visitEventGenerator(Input node);

	protected void addConstant(Modifiers fieldModifiers, char[] name, Expression value) {
		FieldDeclaration field = new FieldDeclaration(fieldModifiers, TypeReference.getIntReference(0),
				new TypeReference(constants), symbolTable.getCharArray(name));
		field.initExp = value;
		fields.add(field);
	}
}
