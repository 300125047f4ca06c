/*
 * Declares one callback per element type of the SystemMicroUI model, from the root and display
 * through the input kinds to fonts, ranges and properties. Each generator stage builds an
 * implementation, passes it to SystemMicroUI.visitUsing, and then reads what it collected from its
 * fields, such as unit, properties, xmlDocument or cFile.
 */
package com.fenreren.microej.systemmicrouigen;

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

public interface SystemMicroUIVisitor {

	void visitSystemMicroUI(SystemMicroUI systemMicroUI);

	void visitDisplay(Display display);

	void visitCommands(Commands commands);

	void visitButtons(Buttons buttons);

	void visitPointer(Pointer pointer);

	void visitTouch(Touch touch);

	void visitInputPump(InputPump inputPump);

	void visitFonts(Fonts fonts);

	/**
	 * Fonts and each Font get separate callbacks, so the group and its members are handled apart.
	 */
	void visitFont(Font font);

	void visitKnownRange(KnownRange knownRange);

	/**
	 * An implementation sees known and custom ranges through different methods.
	 */
	void visitCustomRange(CustomRange customRange);

	void visitMultiTouch(MultiTouch multiTouch);

	void visitStates(States states);

	void visitCustomInput(CustomInput customInput);

	void visitProperty(Property property);

}
