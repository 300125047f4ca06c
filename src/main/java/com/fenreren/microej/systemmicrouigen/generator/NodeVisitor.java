package com.fenreren.microej.systemmicrouigen.generator;

import com.fenreren.microej.systemmicrouigen.model.CustomInput;
import com.fenreren.microej.systemmicrouigen.model.Font;
import com.fenreren.microej.systemmicrouigen.model.Fonts;
import com.fenreren.microej.systemmicrouigen.model.InputPump;
import com.fenreren.microej.systemmicrouigen.model.Node;
import com.fenreren.microej.systemmicrouigen.model.SystemMicroUI;

/**
 * A visitor that walks into the containers: the displays first, then the input pump and its event
 * generators, then the fonts and their ranges; custom event generators into their properties.
 */
public class NodeVisitor extends EmptyNodeVisitor {

	@Override
	public void visitSystemMicroUI(SystemMicroUI systemMicroUI) {
		// Displays come first: the inputs refer to their fields.
		visitAll(systemMicroUI.displays);
		// The input pump and fonts are optional and are skipped when null.
		if (systemMicroUI.inputPump != null) {
			systemMicroUI.inputPump.visitUsing(this);
		}
		if (systemMicroUI.fonts != null) {
			systemMicroUI.fonts.visitUsing(this);
		}
	}

	@Override
	public void visitInputPump(InputPump inputPump) {
		visitAll(inputPump.gens);
	}

	@Override
	public void visitFonts(Fonts fonts) {
		visitAll(fonts.fonts);
	}

	@Override
	public void visitFont(Font font) {
		visitAll(font.ranges);
	}

	@Override
	public void visitCustomInput(CustomInput customInput) {
		visitAll(customInput.properties);
	}

	/**
	 * A null array is skipped, but a null entry inside the array throws NullPointerException.
	 */
	private void visitAll(Node[] nodes) {
		if (nodes != null) {
			for (Node node : nodes) {
				// Each node calls back into the matching visit method, so a subclass that
				// overrides one method still gets the descent through the others.
				node.visitUsing(this);
			}
		}
	}
}
