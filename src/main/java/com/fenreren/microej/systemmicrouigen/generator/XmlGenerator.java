/*
 * Builds an XML document with one symbol definition per input event generator. Each input visit
 * (buttons, commands, touch, multi-touch, pointer, states, custom input) appends a define-symbol
 * element to a shared buffer. Display, fonts, ranges and properties add nothing. Once the whole
 * tree has been walked, visitSystemMicroUI drains the buffer into the root element and stores the
 * finished document in xmlDocument.
 */
package com.fenreren.microej.systemmicrouigen.generator;

import com.fenreren.microej.systemmicrouigen.ExportConstants;
import com.fenreren.microej.systemmicrouigen.LscFragmentTags;
import com.fenreren.microej.systemmicrouigen.SystemMicroUIGenerator;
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
import com.fenreren.xml.XmlFactory;
import com.fenreren.xml.ast.XmlAttribute;
import com.fenreren.xml.ast.XmlContent;
import com.fenreren.xml.ast.XmlDocument;
import com.fenreren.xml.ast.XmlElement;
import com.fenreren.xml.ast.XmlEmptyElement;

import java.util.ArrayList;

/**
 * Implements a visitor that creates an XML document defining a symbol for each event generator.
 */
public class XmlGenerator extends NodeVisitor implements ExportConstants, LscFragmentTags {

	/** root document */
	public XmlDocument xmlDocument;

	/** main compiler */
	public SystemMicroUIGenerator compiler;

	/**
	 * Buffer of pending child elements. The input visits fill it through addElement, and
	 * takeElements empties it into the root element.
	 */
	private final ArrayList elements;

	/**
	 * Constructor
	 * @param compiler
	 */
	public XmlGenerator(SystemMicroUIGenerator compiler){
		this.compiler = compiler;
		elements = new ArrayList();
	}

	/**
	 * Override to create the XML document.
	 * 
	 */
	public void visitSystemMicroUI(SystemMicroUI node){
		// The children must be visited first, so that the buffer holds every symbol before the
		// root element is built.
		super.visitSystemMicroUI(node);

		XmlElement root = XmlFactory.createXmlElement(TAG_LSCF_ROOT, null);
		// takeElements also clears the buffer, so visiting the system again starts from an empty
		// list and does not repeat earlier symbols.
		root.contents = takeElements();
		this.xmlDocument = XmlFactory.createXmlDocument(null, root);
	}

	public void visitButtons(Buttons node){
		visitEventGenerator(node);
	}

	public void visitCommands(Commands node){
		visitEventGenerator(node);
	}

	public void visitTouch(Touch node){
		visitEventGenerator(node);
	}
	
	public void visitMultiTouch(MultiTouch node){
		visitEventGenerator(node);
	}

	public void visitPointer(Pointer node){
		visitEventGenerator(node);
	}

	public void visitStates(States node){
		visitEventGenerator(node);
	}

	public void visitDisplay(Display node) {
		// nothing to do
	}

	public void visitCustomInput(CustomInput node) {
		visitEventGenerator(node);
	}

	/**
	 * The input's enabled flag is not checked here, so each input visited gets a symbol named
	 * after it and valued with its id.
	 */
	public void visitEventGenerator(Input node){
		addElement(createDefineSymbol(node.name, node.id));
	}

	/**
	 * Example: name "keys" with id 3 gives a name attribute of LINK_HEADER_EVENTGEN followed by
	 * "keys", and a value attribute of "3".
	 */
	protected XmlEmptyElement createDefineSymbol(char[] name, int id){
		return XmlFactory.createXmlEmptyElement(TAG_LSCF_DEFSYMBOL, 
				new XmlAttribute[]{
					XmlFactory.createAttribute(TAG_LSCF_NAME, LINK_HEADER_EVENTGEN + new String(name)),
					XmlFactory.createAttribute(TAG_LSCF_VALUE, Integer.toString(id).toCharArray())
		});
	}

	public void visitFonts(Fonts node) {
		// nothing to do
	}

	public void visitKnownRange(KnownRange node){
		// nothing to do
	}

	public void visitCustomRange(CustomRange node){
		// nothing to do
	}

	public void visitProperty(Property node){
		// nothing to do
	}

	protected void addElement(XmlContent element){
		elements.add(element);
	}

	/**
	 * The contents are copied out before clearing, so the returned array stays valid after the
	 * buffer is reused.
	 */
	protected XmlContent[] takeElements(){
		XmlContent[] array = new XmlContent[elements.size()];
		elements.toArray(array);
		elements.clear();
		return array;
	}
}
