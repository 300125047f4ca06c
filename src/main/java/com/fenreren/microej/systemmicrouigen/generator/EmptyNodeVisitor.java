/*
 * Gives every visit method an empty body, so a subclass overrides only the nodes it handles and
 * inherits a no-op for all others. None of these methods walks into child nodes: descending into
 * displays, inputs, fonts and properties is left to a subclass such as NodeVisitor.
 */
package com.fenreren.microej.systemmicrouigen.generator;

import com.fenreren.microej.systemmicrouigen.SystemMicroUIVisitor;
import com.fenreren.microej.systemmicrouigen.model.Buttons;
import com.fenreren.microej.systemmicrouigen.model.Commands;
import com.fenreren.microej.systemmicrouigen.model.CustomInput;
import com.fenreren.microej.systemmicrouigen.model.CustomRange;
import com.fenreren.microej.systemmicrouigen.model.Display;
import com.fenreren.microej.systemmicrouigen.model.Font;
import com.fenreren.microej.systemmicrouigen.model.Fonts;
import com.fenreren.microej.systemmicrouigen.model.InputPump;
import com.fenreren.microej.systemmicrouigen.model.KnownRange;
import com.fenreren.microej.systemmicrouigen.model.MultiTouch;
import com.fenreren.microej.systemmicrouigen.model.Pointer;
import com.fenreren.microej.systemmicrouigen.model.Property;
import com.fenreren.microej.systemmicrouigen.model.States;
import com.fenreren.microej.systemmicrouigen.model.SystemMicroUI;
import com.fenreren.microej.systemmicrouigen.model.Touch;

/**
 * A visitor that does nothing: subclasses override the nodes they handle.
 */
public class EmptyNodeVisitor implements SystemMicroUIVisitor {

	/**
	 * Empty, so handing a whole tree to this visitor stops at the root and reaches no child.
	 */
	@Override
	public void visitSystemMicroUI(SystemMicroUI systemMicroUI) {
	}

	@Override
	public void visitDisplay(Display display) {
	}

	@Override
	public void visitCommands(Commands commands) {
	}

	@Override
	public void visitButtons(Buttons buttons) {
	}

	@Override
	public void visitPointer(Pointer pointer) {
	}

	@Override
	public void visitTouch(Touch touch) {
	}

	/**
	 * A subclass that needs the event generators must override this or extend NodeVisitor, which
	 * loops over them.
	 */
	@Override
	public void visitInputPump(InputPump inputPump) {
	}

	@Override
	public void visitFonts(Fonts fonts) {
	}

	@Override
	public void visitFont(Font font) {
	}

	@Override
	public void visitKnownRange(KnownRange knownRange) {
	}

	@Override
	public void visitCustomRange(CustomRange customRange) {
	}

	@Override
	public void visitMultiTouch(MultiTouch multiTouch) {
	}

	@Override
	public void visitStates(States states) {
	}

	/**
	 * Properties of a custom input are reached only where a subclass such as NodeVisitor descends
	 * into them.
	 */
	@Override
	public void visitCustomInput(CustomInput customInput) {
	}

	@Override
	public void visitProperty(Property property) {
	}
}
