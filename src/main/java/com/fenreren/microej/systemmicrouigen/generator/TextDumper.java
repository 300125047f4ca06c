/*
 * Turns a system MicroUI model into indented, readable text, collected in buffer and returned by
 * toString. Each visit writes a heading at the current indent, adds one tab, writes its fields as
 * 'key = value' lines, then removes the tab, so nesting in the output follows the order of calls.
 * Only the system root, input pump, fonts, each font and custom input visits call their inherited
 * visit methods. The other visits print fixed fields only. The buffer is never cleared, so an
 * instance used for two walks holds both dumps.
 */
package com.fenreren.microej.systemmicrouigen.generator;

import com.fenreren.microej.systemmicrouigen.model.Buttons;
import com.fenreren.microej.systemmicrouigen.model.Commands;
import com.fenreren.microej.systemmicrouigen.model.CustomInput;
import com.fenreren.microej.systemmicrouigen.model.CustomRange;
import com.fenreren.microej.systemmicrouigen.model.Display;
import com.fenreren.microej.systemmicrouigen.model.Displayable;
import com.fenreren.microej.systemmicrouigen.model.Font;
import com.fenreren.microej.systemmicrouigen.model.Fonts;
import com.fenreren.microej.systemmicrouigen.model.Input;
import com.fenreren.microej.systemmicrouigen.model.InputPump;
import com.fenreren.microej.systemmicrouigen.model.KnownRange;
import com.fenreren.microej.systemmicrouigen.model.MultiTouch;
import com.fenreren.microej.systemmicrouigen.model.Pointer;
import com.fenreren.microej.systemmicrouigen.model.Property;
import com.fenreren.microej.systemmicrouigen.model.States;
import com.fenreren.microej.systemmicrouigen.model.SystemMicroUI;
import com.fenreren.microej.systemmicrouigen.model.Touch;

public class TextDumper extends NodeVisitor {

	private static final String INDENT = "\t";

	StringBuffer buffer = new StringBuffer();
	/**
	 * Current line prefix: one tab per open nesting level, empty at the top level.
	 */
	String indent = "";

	@Override
	public void visitSystemMicroUI(SystemMicroUI systemMicroUI) {
		this.appendIndent();
		this.buffer.append("System MicroUI file: ");
		this.buffer.append(systemMicroUI.path);
		this.buffer.append("\n");
		this.increaseIndent();
		super.visitSystemMicroUI(systemMicroUI);
		// The root line carries the model's path, and everything printed inside it sits one tab
		// deeper.
		this.decreaseIndent();
	}

	@Override
	public void visitDisplay(Display display) {
		this.appendIndent();
		this.buffer.append("Display\n");
		this.increaseIndent();
		// For example, at one tab of indent, a display named LCD with id 0 gives the heading, then
		// lines such as two tabs plus 'name = LCD' and 'id = 0'.
		this.printName(display.name);
		this.printInteger("id", display.id);
		this.printInteger("priority", display.priority);
		this.printBoolean("default", display.defaultDisplay);
		this.decreaseIndent();
	}

	@Override
	public void visitCommands(Commands commands) {
		this.appendIndent();
		this.buffer.append("Commands\n");
		this.increaseIndent();
		this.visitEventGenerator(commands);
		this.decreaseIndent();
	}

	@Override
	public void visitButtons(Buttons buttons) {
		this.appendIndent();
		this.buffer.append("Buttons\n");
		this.increaseIndent();
		this.visitEventGenerator(buttons);
		// extended comes after the shared generator lines, so it follows name, id and any
		// listener.
		this.printInteger("extended", buttons.extended);
		this.decreaseIndent();
	}

	@Override
	public void visitPointer(Pointer pointer) {
		this.appendIndent();
		this.buffer.append("Pointer\n");
		this.increaseIndent();
		this.visitEventGenerator(pointer);
		this.printInteger("width", pointer.width);
		this.printInteger("height", pointer.height);
		this.printInteger("extended", pointer.extended);
		this.decreaseIndent();
	}

	@Override
	public void visitTouch(Touch touch) {
		this.appendIndent();
		this.buffer.append("Touch\n");
		this.increaseIndent();
		this.visitEventGenerator(touch);
		this.printDisplay(touch.display);
		this.decreaseIndent();
	}

	@Override
	public void visitMultiTouch(MultiTouch multiTouch) {
		this.appendIndent();
		this.buffer.append("MultiTouch\n");
		this.increaseIndent();
		this.visitEventGenerator(multiTouch);
		this.printDisplay(multiTouch.display);
		this.printInteger("max pointers", multiTouch.maxpointers);
		this.decreaseIndent();
	}

	@Override
	public void visitStates(States states) {
		this.appendIndent();
		this.buffer.append("States\n");
		this.increaseIndent();
		this.visitEventGenerator(states);
		this.printArray("Numbers", states.numbers);
		this.printArray("Values", states.values);
		this.decreaseIndent();
	}

	@Override
	public void visitCustomInput(CustomInput customInput) {
		this.appendIndent();
		this.buffer.append("GenericEventGenerator\n");
		this.increaseIndent();
		this.visitEventGenerator(customInput);
		this.printMessage("Class", customInput.clazz);
		// The Properties heading and its extra indent level appear only when there is at least one
		// property. The closing decreaseIndent below pairs with the one opened for the generator
		// itself.
		if (customInput.properties.length > 0) {
			this.appendIndent();
			this.buffer.append("Properties:\n");
			this.increaseIndent();
			super.visitCustomInput(customInput);
			this.decreaseIndent();
		}
		this.decreaseIndent();
	}

	@Override
	public void visitInputPump(InputPump inputPump) {
		this.appendIndent();
		this.buffer.append("InputPump\n");
		this.increaseIndent();
		// Priority is printed before the inherited visit runs at the deeper indent.
		this.printInteger("priority", inputPump.priority);
		super.visitInputPump(inputPump);
		this.decreaseIndent();
	}

	@Override
	public void visitFonts(Fonts fonts) {
		// An empty font list prints nothing at all, not even the heading.
		if (fonts.fonts.length > 0) {
			this.appendIndent();
			this.buffer.append("Fonts\n");
			this.increaseIndent();
			super.visitFonts(fonts);
			this.decreaseIndent();
		}
	}

	@Override
	public void visitFont(Font font) {
		this.appendIndent();
		this.buffer.append("File: ");
		this.buffer.append(font.file);
		this.buffer.append("\n");
		this.increaseIndent();
		// A font with no ranges prints '(all characters)' in place of range lines.
		if (font.ranges.length > 0) {
			super.visitFont(font);
		} else {
			this.appendIndent();
			this.buffer.append("(all characters)\n");
		}
		this.decreaseIndent();
	}

	@Override
	public void visitKnownRange(KnownRange knownRange) {
		this.appendIndent();
		this.buffer.append("Known range: \"");
		this.buffer.append(knownRange.name);
		this.buffer.append("\" ");
		// The line reads like Known range: "name" (sections X), or ends in (all characters) when
		// no sections are set.
		if (knownRange.specificSections != null) {
			this.buffer.append("(sections ");
			this.buffer.append(knownRange.specificSections);
			this.buffer.append(")");
		} else {
			this.buffer.append("(all characters)");
		}
		this.buffer.append("\n");
	}

	@Override
	public void visitCustomRange(CustomRange customRange) {
		this.appendIndent();
		this.buffer.append("Custom range: from ");
		this.buffer.append(customRange.start);
		this.buffer.append(" to ");
		this.buffer.append(customRange.end);
		this.buffer.append("\n");
	}

	@Override
	public void visitProperty(Property property) {
		this.appendIndent();
		this.buffer.append(new String(property.key));
		this.buffer.append(" = ");
		this.buffer.append(new String(property.value));
		this.buffer.append("\n");
	}

	public void visitEventGenerator(Input eventGen) {
		this.printName(eventGen.name);
		this.printInteger("id", eventGen.id);
		this.printListener(eventGen.listener);
	}

	public void printDisplay(Display display) {
		this.printMessage("display", display.name);
	}

	public void printListener(Displayable listener) {
		// A generator without a listener prints no listener line.
		if (listener != null) {
			this.printMessage("listener", listener.getName());
		}
	}

	public void printName(char[] name) {
		this.printMessage("name", name);
	}

	public void printMessage(String prefix, char[] message) {
		this.printMessage(prefix, new String(message));
	}

	public void printMessage(String prefix, String message) {
		this.appendIndent();
		this.buffer.append(prefix);
		this.buffer.append(" = ");
		this.buffer.append(message);
		this.buffer.append("\n");
	}

	public void printLong(String prefix, long number) {
		this.printMessage(prefix, Long.toString(number));
	}

	public void printInteger(String prefix, int number) {
		this.printMessage(prefix, Integer.toString(number));
	}

	public void printBoolean(String prefix, boolean bool) {
		this.printMessage(prefix, Boolean.toString(bool));
	}

	/**
	 * Writes one line such as Numbers[3] = {1, 2, 3}, or Numbers: null for a null array. An empty
	 * array gives Numbers[0] = {}.
	 */
	public void printArray(String arrayName, int[] array) {
		this.appendIndent();
		this.buffer.append(arrayName);
		if (array == null) {
			this.buffer.append(": null\n");
		} else {
			int i;

			this.buffer.append("[");
			int length = array.length;
			this.buffer.append(Integer.toString(length));
			this.buffer.append("] = {");
			// separator is null for the first element and set afterwards, so commas appear only
			// between elements.
			String separator = null;
			// The loop starts at -1 and pre-increments, covering indexes 0 to length-1.
			for (i = -1; ++i < length;) {
				if (separator != null) {
					this.buffer.append(separator);
				}
				separator = ", ";
				this.buffer.append(Integer.toString(array[i]));
			}
			this.buffer.append("}\n");
		}
	}

	private void appendIndent() {
		this.buffer.append(this.indent);
	}

	private void increaseIndent() {
		this.indent = this.indent + INDENT;
	}

	private void decreaseIndent() {
		// Never shortens below empty, so an unmatched decrease leaves the indent at the top level
		// instead of making substring throw.
		if (this.indent.length() >= INDENT.length()) {
			this.indent = this.indent.substring(0, this.indent.length() - INDENT.length());
		}
	}

	@Override
	public String toString() {
		return this.buffer.toString();
	}
}
