package com.fenreren.microej.systemmicrouigen.generator;

import com.fenreren.microej.systemmicrouigen.BuildConstants;
import com.fenreren.microej.systemmicrouigen.FontGeneratorConstants;
import com.fenreren.microej.systemmicrouigen.GeneratorConstants;
import com.fenreren.microej.systemmicrouigen.SystemMicroUIConstants;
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
import com.fenreren.microej.systemmicrouigen.model.Node;
import com.fenreren.microej.systemmicrouigen.model.Pointer;
import com.fenreren.microej.systemmicrouigen.model.Property;
import com.fenreren.microej.systemmicrouigen.model.States;
import com.fenreren.microej.systemmicrouigen.model.SystemMicroUI;
import com.fenreren.microej.systemmicrouigen.model.Touch;
import com.fenreren.microej.systemmicrouigen.model.UiElement;
import com.fenreren.java.ast.ClassDeclaration;
import com.fenreren.java.ast.CompilationUnitDeclaration;
import com.fenreren.java.ast.ConstructorDeclaration;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.FieldDeclaration;
import com.fenreren.java.ast.LocalDeclaration;
import com.fenreren.java.ast.MethodDeclaration;
import com.fenreren.java.ast.Modifiers;
import com.fenreren.java.ast.Statement;
import com.fenreren.java.ast.TypeDeclaration;
import com.fenreren.java.ast.TypeReference;
import com.fenreren.java.ast.expressions.ArrayAllocation;
import com.fenreren.java.ast.expressions.Assignment;
import com.fenreren.java.ast.expressions.FieldAccess;
import com.fenreren.java.ast.expressions.IntegerLiteral;
import com.fenreren.java.ast.expressions.MessageSend;
import com.fenreren.java.ast.expressions.ObjectAllocation;
import com.fenreren.java.ast.expressions.StringLiteral;
import com.fenreren.java.ast.expressions.ThisExpression;
import com.compiler.symbols.CompilationContext;
import com.smuigen.util.NameFlattener;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Implements a Generator visitor that creates a SystemMicroUI subclass.
 */
public class JavaProjectGenerator extends SymbolNameResolver 
implements GeneratorConstants, SystemMicroUIConstants, BuildConstants {

	/** package for internal classes */
	public static final String PACKAGE = "com.fenreren.microej.microui";

	/** <code>resources.fonts</code> */
	public static final String FONTS_PACKAGE = "resources.fonts";

	/** the name of the inputpump in environment */
	public static final String INPUTPUMP_NAME =  "inputPump"; //$NON-NLS-1$

	/** the name of the display in environment */
	public static final String DISPLAY_NAME =  "display"; //$NON-NLS-1$

	/** the name of the commands in environment */
	public static final String COMMANDS_NAME =  "commands"; //$NON-NLS-1$

	/** the name of the buttons in environment */
	public static final String BUTTONS_NAME = "buttons";	 //$NON-NLS-1$

	/** the name of the pointer in environment */
	public static final String POINTER_NAME =  "pointer"; //$NON-NLS-1$

	/** the name of the touch in environment */
	public static final String TOUCH_NAME =  "touch"; //$NON-NLS-1$
	
	/** the name of the multi-touch in environment */
	public static final String MULTITOUCH_NAME =  "multitouch"; //$NON-NLS-1$

	/** the name of the states in environment */
	public static final String STATES_NAME = "states"; //$NON-NLS-1$

	/** the name of the custom generator in environment */
	public static final String CUSTOM_NAME =  "generic"; //$NON-NLS-1$

	/** properties that must be added to the internal "properties list" */
	public Properties internalProperties = new Properties();

	/** properties that must be added to the external "properties list" */
	public Properties externalProperties = new Properties();

	/** created class */
	ClassDeclaration implClass;

	/** {@link TypeReference} of current SystemMicroUIImpl */
	TypeReference implReference;

	/** the current generic event generator */
	FieldDeclaration genericGenerator;

	/** list of statements in constructor */
	ArrayList members;

	/** list of statements in init() method */
	ArrayList initStatements;

	/** list of {@link TypeDeclaration} (by full qualified name) */
	Hashtable declarations;

	/** associates Node to {@link FieldDeclaration} */
	Hashtable fieldsByNode = new Hashtable();

	/** is system visited */
	boolean systemVisited;

	/** string for "ej.microui.system.fonts */
	String fontPaths;

	/** string for "microui.resources */
	String fontResources;

	/**
	 * Constructor
	 * @param compiler
	 */
	public JavaProjectGenerator(CompilationContext compiler){
		super(compiler);
		// These lists are never reset by visitSystemMicroUI, so a second visit with the same
		// instance appends to the statements of the first.
		members = new ArrayList();
		initStatements = new ArrayList();
		declarations = new Hashtable();
	}

	/**
	 * Override to create SystemMicroUIImpl.
	 * 
	 */
	public void visitSystemMicroUI(SystemMicroUI node){
		// create method (will be filled later)
		ArrayList methods = new ArrayList();

		// create class
		implClass = new ClassDeclaration(getFullyQualifiedName(PACKAGE, SYSTEMMICROUIIMPL_CLASS));
		// implReference and systemVisited are set before the children run: fields and custom
		// factory calls use implReference, and needToVisit reads systemVisited.
		implReference = new TypeReference(implClass);

		// create constructor and init (will be filled later)
		systemVisited = true;
		// The superclass visit dispatches to the child nodes, which fill members, initStatements
		// and fieldsByNode; the constructor and init() arrays must only be built after it returns
		// or they would be empty.
		super.visitSystemMicroUI(node);
		// The constructor takes no parameters; its body is whatever members holds after the visit.
		Statement[] memberArray = new Statement[members.size()];
		members.toArray(memberArray);
		ConstructorDeclaration constructor = new ConstructorDeclaration(implClass, 
				Modifiers.newPublicModifiers(), SYSTEMMICROUIIMPL_CLASS.toCharArray(), new LocalDeclaration[0], memberArray);
		ConstructorDeclaration[] constructors = new ConstructorDeclaration[] { constructor };
		Statement[] initStatementArray = new Statement[initStatements.size()];
		initStatements.toArray(initStatementArray);
		// init() is public, void, without parameters, and runs its statements in the order the
		// visits added them.
		methods.add(new MethodDeclaration(implClass, Modifiers.newPublicModifiers(), METHOD_INIT.toCharArray(),
				new LocalDeclaration[0], TypeReference.getVoidReference(), initStatementArray));

		MethodDeclaration[] methodArray = new MethodDeclaration[methods.size()];
		methods.toArray(methodArray);

		// create fields
		FieldDeclaration[] fields = new FieldDeclaration[fieldsByNode.size()];
		// Field order follows Hashtable iteration, not the order nodes were visited, so the
		// generated field order is not stable across node sets.
		fieldsByNode.values().toArray(fields);

		// initialize implementation class
		TypeReference superType = new TypeReference(new ClassDeclaration(
				getFullyQualifiedName(SYSTEMMICROUI_PACKAGE, SYSTEMMICROUI_CLASS.toCharArray())));
		// The class extends SYSTEMMICROUI_CLASS and implements no interfaces.
		implClass.initialize(Modifiers.newPublicModifiers(), 
				superType, 
				new TypeReference[0], // interfaces
				constructors, 
				methodArray,
				fields);

		// create compilation unit
		this.unit = new CompilationUnitDeclaration(getPackageQualifiedName(PACKAGE), 
				SYSTEMMICROUIIMPL_CLASS.toCharArray(),
				new TypeDeclaration[]{ implClass });

		// store class name
		String className = NameFlattener.flattenString(implClass.fullyQualifiedName, '.');
		// Both property lists point at the generated class, named with dots, e.g.
		// "com.fenreren.microej.microui.SystemMicroUIImpl".
		internalProperties.setProperty(PROPERTY_SYSTEM_MICROUI, className);
		externalProperties.setProperty(MICROUI_REQUIRE_PROPERTY, className);
	}

	/**
	 * Each display gets its own field named "display" plus its id, e.g. "display0" for id 0, and
	 * is created and given its priority in init(), not in the constructor.
	 */
	public void visitDisplay(Display node) {
		char[] displayName = symbolTable.getCharArray((DISPLAY_NAME + node.id).toCharArray());
		// getDeclaration reuses the declaration already made for this name when the lookup hits.
		TypeReference displayReference = new TypeReference(getDeclaration(DISPLAY_PACKAGE, DISPLAY_CLASS));

		// field display
		FieldDeclaration displayField = getComposeFieldDeclaration(displayReference, displayName);
		// Registering the field here is what lets Touch, MultiTouch and listener lookups find the
		// display later, so displays must be visited before the inputs that refer to them.
		fieldsByNode.put(node, displayField);

		// assignation
		ObjectAllocation instantiation = new ObjectAllocation(displayReference, new Expression[]{ new IntegerLiteral(node.id)});
		// Fields get no initializer: each is assigned in init().
		Assignment assignation = new Assignment(newThisFieldAccess(displayField), instantiation);
		initStatements.add(assignation);

		// add priority
		MessageSend send = new MessageSend(getName(METHOD_SETPRIORITY), displayReference, newThisFieldAccess(displayField), 
				new Expression[]{ new IntegerLiteral(node.priority)});
		initStatements.add(send);
	}

	public void visitCommands(Commands node){
		// Commands pass null arguments, which becomes an empty argument list in the allocation.
		visitEventGenerator(node, null, COMMANDS_NAME, COMMANDS_PACKAGE, COMMANDS_CLASS);
	}

	public void visitButtons(Buttons node){
		// Buttons take one constructor argument, the extended value.
		visitEventGenerator(node, new Expression[]{ new IntegerLiteral(node.extended)}, BUTTONS_NAME, BUTTONS_PACKAGE, BUTTONS_CLASS);
	}

	public void visitPointer(Pointer node){
		// Pointer arguments go in the order extended, width, height.
		visitEventGenerator(node, new Expression[]{ new IntegerLiteral(node.extended), new IntegerLiteral(node.width), new IntegerLiteral(node.height)}, POINTER_NAME, POINTER_PACKAGE, POINTER_CLASS);
	}

	public void visitTouch(Touch node){
		// Touch reads the display field from fieldsByNode, so it is only generated once the system
		// node has been visited; otherwise that visit is started first and this call returns.
		if(!needToVisit(node, node.systemMicroUI)) return;

		// If node.display has no registered field, the cast yields null and the generated
		// constructor argument has no field behind it.
		visitEventGenerator(node, new Expression[]{ newThisFieldAccess((FieldDeclaration)fieldsByNode.get(node.display))}, TOUCH_NAME, TOUCH_PACKAGE, TOUCH_CLASS);
	}
	
	public void visitMultiTouch(MultiTouch node){
		// Same deferral as for Touch: maxpointers follows the display field in the constructor
		// call.
		if(!needToVisit(node, node.systemMicroUI)) return;

		visitEventGenerator(node, new Expression[]{ newThisFieldAccess((FieldDeclaration)fieldsByNode.get(node.display)), new IntegerLiteral(node.maxpointers)}, MULTITOUCH_NAME, 
						MULTITOUCH_PACKAGE, MULTITOUCH_CLASS);
	}

	/**
	 * The values array is optional: with null values the generator is built from the numbers array
	 * alone, otherwise from both arrays in that order.
	 */
	public void visitStates(States node){
		// Either array may be null; a null numbers array puts a null argument first.
		ArrayAllocation numbers = getArrayAllocation(node.numbers);
		ArrayAllocation values = getArrayAllocation(node.values);
		Expression[] args;
		if(values == null){
			args = new Expression[1];
			args[0] = numbers;
		} else {
			args = new Expression[2];
			args[0] = numbers;
			args[1] = values;
		}
		visitEventGenerator(node, args, STATES_NAME, STATES_PACKAGE, STATES_CLASS);
	}

	public void visitCustomInput(CustomInput node){
		Expression[] args = new Expression[1];
		// The custom class is passed by name as a string, not as a type reference.
		args[0] = new StringLiteral(node.clazz);
		// The previous generator is saved and restored around the child visit, so Property
		// children always attach to their own CustomInput even when custom inputs nest.
		FieldDeclaration oldGenerator = genericGenerator;
		genericGenerator = visitEventGenerator(node, args, CUSTOM_NAME, EVENTGEN_PACKAGE, EVENTGEN_CLASS, true);

		// Null on the first custom input, which then stores its class name alone.
		String eventgen = externalProperties.getProperty(MICROUI_CUSTOMEVENTGEN_PROPERTY);
		String classname = new String(node.clazz);
		// Class names accumulate across all custom inputs, e.g. "A${path.separator}B" after two
		// inputs; the first has no leading separator.
		String newValue = eventgen == null ? classname : eventgen + PROPERTY_SYSTEM_EXTERNAL_PATH_SEPARATOR + classname;
		externalProperties.setProperty(MICROUI_CUSTOMEVENTGEN_PROPERTY, newValue);

		// Children must be visited after genericGenerator is set, since visitProperty emits
		// setProperty calls on that field; a disabled input has no field and no calls.
		if(genericGenerator != null){
			super.visitCustomInput(node);
		}
		// Restored even when the input was disabled and no field was made.
		genericGenerator = oldGenerator;
	}

	/**
	 * Only one input pump field exists: its name carries no id, unlike displays and generators.
	 */
	public void visitInputPump(InputPump node){
		// get name
		char[] inputPumpName = symbolTable.getCharArray(INPUTPUMP_NAME.toCharArray());

		// get type
		TypeDeclaration pumpDeclaration = getDeclaration(INPUTPUMP_PACKAGE, INPUTPUMP_CLASS);
		TypeReference pumpReference = new TypeReference(pumpDeclaration);

		// field pump
		FieldDeclaration pumpField = getComposeFieldDeclaration(pumpReference, inputPumpName);
		// The pump is registered under its node like displays and generators, so it also becomes a
		// field of the class.
		fieldsByNode.put(node, pumpField);

		// assignation (in init)
		ObjectAllocation instantiation = new ObjectAllocation(pumpReference, new Expression[0]);
		Assignment assignation = new Assignment(newThisFieldAccess(pumpField), instantiation);
		// The pump is allocated with no constructor arguments.
		initStatements.add(assignation);

		// add priority
		MessageSend priority = new MessageSend(getName(METHOD_SETPRIORITY), pumpReference, newThisFieldAccess(pumpField), 
				new Expression[]{ new IntegerLiteral(node.priority)});
		initStatements.add(priority);

		// add to pool
		MessageSend pool= new MessageSend(getName(METHOD_ADDTOSYSTEMPOOL), pumpReference, newThisFieldAccess(pumpField), 
				new Expression[0]);
		// The pump is created, given its priority and added to the pool before its children are
		// visited, so every generator statement follows the pump's in init().
		initStatements.add(pool);

		// visit inputevents
		super.visitInputPump(node);
	}

	public void visitFonts(Fonts node) {
		// Both strings are reset per Fonts node; each font then appends one entry with a trailing
		// separator.
		fontPaths = ""; //$NON-NLS-1$
		// An empty Fonts node still sets both properties, to empty strings.
		fontResources = ""; //$NON-NLS-1$
		super.visitFonts(node);

		// Backslashes are turned into slashes so the properties read the same on every platform.
		internalProperties.setProperty(PROPERTY_SYSTEM_FONTS, fontPaths.replace('\\', '/'));
		externalProperties.setProperty(MICROUI_RESOURCES_PROPERTY, fontResources.replace('\\', '/'));
	}

	public void visitFont(Font node){
		// Ranges emit nothing here, so visiting the children first changes no output.
		super.visitFont(node);

		// build the font file path inside the fonts package
		String fontsPackage = FONTS_PACKAGE.replace('.', File.separatorChar);
		// Only the file name of the font is kept: two fonts with the same file name in different
		// folders get the same resource path.
		File raw = new File(fontsPackage, node.file.getName());
		String path = new String(raw.getPath());

		// add font files paths
		String str = path + FontGeneratorConstants.FONTGEN_FONT_EXTENSION;
		// On Unix a font "a.ejf" adds "/resources/fonts/a.ejf_raw:" to fontPaths and
		// "resources/fonts/a.ejf_raw${path.separator}" to fontResources.
		fontPaths += (File.separatorChar + str) + PROPERTY_SYSTEM_INTERNAL_FONTS_SEPARATOR;
		fontResources += str + PROPERTY_SYSTEM_EXTERNAL_FONTS_SEPARATOR;
	}

	public void visitKnownRange(KnownRange node){
		// nothing to do
	}

	public void visitCustomRange(CustomRange node){
		// nothing to do
	}

	public void visitProperty(Property node){
		// add property of generic generator
		Expression[] args = new Expression[]{ 
				new StringLiteral(node.key),
				new StringLiteral(node.value)
		};
		// Relies on genericGenerator being set by the enclosing visitCustomInput.
		MessageSend send = new MessageSend(getName(METHOD_SETPROPERTY), genericGenerator.type, newThisFieldAccess(genericGenerator), args);
		// The call is typed by the generic generator's field type.
		initStatements.add(send);
	}

	/**
	 * Gets a {@link TypeDeclaration} for given configuration. 
	 * If the {@link TypeDeclaration} is not found, then it is created.
	 * @param packageName the full qualified package name
	 * @param typeName the simple type name
	 * @return a {@link TypeDeclaration}
	 */
	public TypeDeclaration getDeclaration(String packageName, String typeName){
		char[][] qualifiedTypeName = getFullyQualifiedName(packageName, typeName);
		// Hashtable compares char[][] keys by identity, so this lookup only hits when
		// getFullyQualifiedName returns the same array instance for the same name.
		TypeDeclaration clazz = (TypeDeclaration) declarations.get(qualifiedTypeName);
		if(clazz == null){
			clazz = new ClassDeclaration(qualifiedTypeName);
			declarations.put(qualifiedTypeName, clazz);
		}
		return clazz;
	}

	/**
	 * Tells if a node can be visited immediatelly.
	 * If system is not visited, then visits systemMicroUI to create Implementation class.
	 * @param current the current visited node
	 * @param systemMicroUI the SystemMicroUI super-node
	 * @return <code>true</code> if current node can be visited
	 */
	public boolean needToVisit(UiElement current, Node systemMicroUI){
		// Returns false both when the system node is visited now and before any visit, so the
		// caller drops its work and relies on that nested visit to reach the node again.
		boolean visit = systemVisited;

		if(!visit){
			systemMicroUI.visitUsing(this);
		}

		// Returns the flag as it was before any nested visit.
		return visit;
	}

	/**
	 * Generic visitor of inputs.
	 * @param node the node
	 * @param args the constructor parameters
	 * @param prefix the field name prefix
	 * @param domain the package name of the generator class
	 * @param className the generator class name
	 * @return the field
	 */
	public FieldDeclaration visitEventGenerator(Input node, Expression[] args, String prefix, String domain, String className){
		// Non-custom inputs are allocated directly with args.
		return visitEventGenerator(node, args, prefix, domain, className, false);
	}

	/**
	 * Generic visitor of inputs.
	 * @param node the node
	 * @param args the constructor parameters
	 * @param prefix the field name prefix
	 * @param packageName the package name of the generator class
	 * @param className the generator class name
	 * @param isCustom if input is custom
	 * @return the field
	 */
	public FieldDeclaration visitEventGenerator(Input node, Expression[] args, String prefix, String packageName, String className, boolean isCustom){
		// visit or abort
		if(node.listener != null && !needToVisit(node, node.systemMicroUI)) return null;
		// Only inputs with a listener wait for the system visit, since they read the display's
		// field; the enabled check comes after, so a disabled input with a listener can still
		// start that visit. Disabled inputs get no field, no init statements and return null.
		if(!node.isEnabled()) return null;

		// get name
		char[] generatorName = symbolTable.getCharArray((prefix + node.id).toCharArray());

		// get type
		TypeDeclaration generatorDeclaration = getDeclaration(packageName, className);
		// Every generator of one class shares one cached declaration.
		TypeReference generatorReference = new TypeReference(generatorDeclaration);

		// field generator
		FieldDeclaration generatorField = getComposeFieldDeclaration(generatorReference, generatorName);
		// Registered before the listener lookup, so later nodes can find this generator's field.
		fieldsByNode.put(node, generatorField);

		// assignation (in init)
		Expression instantiation;
		// Custom generators are obtained through a factory call on the generated class itself, not
		// by direct allocation.
		if(isCustom){
			// The factory is called on this and returns the generator; args holds only the class
			// name.
			instantiation = new MessageSend(getName(METHOD_NEWCUSTOMEVENTGEN), implReference, new ThisExpression(), args);
		} else {
			// Null args are allowed here and mean no constructor arguments.
			instantiation = new ObjectAllocation(generatorReference, (args == null) ? new Expression[0] : args);
		}
		Assignment assignation = new Assignment(newThisFieldAccess(generatorField), instantiation);
		initStatements.add(assignation);

		// add to pool
		MessageSend pool= new MessageSend(getName(METHOD_ADDTOSYSTEMPOOL), generatorReference, newThisFieldAccess(generatorField), 
				new Expression[0]);
		// The pool call follows the assignment, so the field is set when it is added.
		initStatements.add(pool);

		// add listener (if any)
		Displayable listener = node.listener;
		// Listener statements follow the pool call, so each generator is in the pool before it
		// gets its listener.
		if(listener != null){
			// Only displays can receive events; any other listener aborts generation.
			if(!listener.isDisplay()) throw new RuntimeException();

			Expression serializer;

			// get listener
			FieldDeclaration listenerField = (FieldDeclaration) fieldsByNode.get(listener);
			// The listener field must already be in fieldsByNode, so the display has to be visited
			// before this input.
			MessageSend getEventHandler= new MessageSend(getName(METHOD_GETEVENTHANDLER), listenerField.type, new FieldAccess(listenerField, new ThisExpression()), new Expression[0]);
			// The generator's listener is the display's event handler, fetched by getEventHandler
			// on the display field.
			serializer = getEventHandler;

			// set listener (in init)
			MessageSend setHandler = new MessageSend(getName(METHOD_SETLISTENER), generatorReference, newThisFieldAccess(generatorField), 
					new Expression[] { serializer});
			initStatements.add(setHandler);
		}

		return generatorField;
	}

	/**
	 * Gets a name.
	 * @param name
	 * @return the name
	 */
	public char[] getName(String name){
		// Method names go through the symbol table, as field and type names do.
		return symbolTable.getCharArray((name).toCharArray());
	}

	/**
	 * Gets a compose field.
	 * @param type
	 * @param name
	 * @return a field declaration.
	 */
	public FieldDeclaration getComposeFieldDeclaration(TypeReference type, char[] name){
		// 2: private field
		return new FieldDeclaration(new Modifiers(2), type, implReference, name);
	}

	/**
	 * Creates an array allocation from an array of int.
	 * @param array the array
	 * @return the allocation or <code>null</code>
	 */
	public ArrayAllocation getArrayAllocation(int[] array){
		// A null array gives no allocation, which callers read as an absent argument.
		if(array == null)return null;

		int length = array.length;
		Expression[] statements = new Expression[length];
		// Fills from the end; an empty array gives a zero-length int[] allocation, while null
		// gives no allocation at all.
		while(--length >= 0){
			// For example {3, 7} gives the literals 3 and 7 at indices 0 and 1, in the source
			// order.
			statements[length] = new IntegerLiteral(array[length]);
		}

		// Typed as a one-dimensional int array allocation.
		return new ArrayAllocation(statements, TypeReference.getIntReference(1));
	}
}
