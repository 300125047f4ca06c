/*
 * Walks a system MicroUI model and builds a Properties table that maps the name of each input
 * event generator to its id as a decimal string. visitSystemMicroUI starts a fresh table and then
 * calls the inherited visit method. The buttons, commands, touch, multi-touch, pointer, states and
 * custom input visits all go to visitEventGenerator. The fonts, display, range and property visits
 * have empty bodies, so they add nothing and do not call the inherited methods. The finished table
 * is read from the public properties field after the walk.
 */
package com.fenreren.microej.systemmicrouigen.generator;

import com.fenreren.microej.systemmicrouigen.model.Buttons;
import com.fenreren.microej.systemmicrouigen.model.Commands;
import com.fenreren.microej.systemmicrouigen.model.CustomInput;
import com.fenreren.microej.systemmicrouigen.model.CustomRange;
import com.fenreren.microej.systemmicrouigen.model.Display;
import com.fenreren.microej.systemmicrouigen.model.Fonts;
import com.fenreren.microej.systemmicrouigen.model.Input;
import com.fenreren.microej.systemmicrouigen.model.KnownRange;
import com.fenreren.microej.systemmicrouigen.model.MultiTouch;
import com.fenreren.microej.systemmicrouigen.model.Pointer;
import com.fenreren.microej.systemmicrouigen.model.Property;
import com.fenreren.microej.systemmicrouigen.model.States;
import com.fenreren.microej.systemmicrouigen.model.SystemMicroUI;
import com.fenreren.microej.systemmicrouigen.model.Touch;
import com.compiler.symbols.CompilationContext;

import java.util.Properties;

public class DuikPropertiesGenerator extends NodeVisitor {

	public CompilationContext symbolTable;
	public Properties properties;

	public DuikPropertiesGenerator(CompilationContext symbolTable) {
		this.symbolTable = symbolTable;
	}

	@Override
	public void visitSystemMicroUI(SystemMicroUI systemMicroUI) {
		// Each model gets a new table, so entries from an earlier walk are not carried over. The
		// field stays null until this line runs, so visitEventGenerator must not be reached before
		// it.
		this.properties = new Properties();
		super.visitSystemMicroUI(systemMicroUI);
	}

	@Override
	public void visitButtons(Buttons buttons) {
		this.visitEventGenerator(buttons);
	}

	@Override
	public void visitCommands(Commands commands) {
		this.visitEventGenerator(commands);
	}

	@Override
	public void visitTouch(Touch touch) {
		this.visitEventGenerator(touch);
	}

	@Override
	public void visitMultiTouch(MultiTouch multiTouch) {
		this.visitEventGenerator(multiTouch);
	}

	@Override
	public void visitPointer(Pointer pointer) {
		this.visitEventGenerator(pointer);
	}

	@Override
	public void visitStates(States states) {
		this.visitEventGenerator(states);
	}

	@Override
	public void visitCustomInput(CustomInput customInput) {
		this.visitEventGenerator(customInput);
	}

	@Override
	public void visitFonts(Fonts fonts) {
	}

	@Override
	public void visitDisplay(Display display) {
	}

	@Override
	public void visitKnownRange(KnownRange knownRange) {
	}

	@Override
	public void visitCustomRange(CustomRange customRange) {
	}

	@Override
	public void visitProperty(Property property) {
	}

	public void visitEventGenerator(Input eventGen) {
		// Properties.put replaces the value for a repeated name, so the last generator with that
		// name wins. For example, name BUTTONS with id 3 is stored as BUTTONS=3.
		this.properties.put(new String(eventGen.name), Integer.toString(eventGen.id));
	}
}
