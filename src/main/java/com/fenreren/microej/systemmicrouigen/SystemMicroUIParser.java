/*
 * Builds a SystemMicroUI model from an XML script. load reads the file and parses it with tag
 * descriptors that fix each element's allowed children and attribute order, then walks the
 * document through the generateXml callbacks. Each element name is matched by identity against
 * interned symbols and passed to an add method, which validates the attributes, reports problems
 * to the shared error handler and records objects in parser-level lists and tables. Cross
 * references such as listeners, touch displays and state arrays are stored as names during the
 * walk. finishMicroUI resolves them when the microui element ends and then clears most of that
 * state.
 */
package com.fenreren.microej.systemmicrouigen;

import com.fenreren.microej.systemmicrouigen.errors.ErrorReport;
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
import com.fenreren.microej.systemmicrouigen.model.Range;
import com.fenreren.microej.systemmicrouigen.model.States;
import com.fenreren.microej.systemmicrouigen.model.SystemMicroUI;
import com.fenreren.microej.systemmicrouigen.model.Touch;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;
import com.fenreren.xml.XmlGenerator;
import com.fenreren.util.source.SourceSpan;
import com.fenreren.xml.ast.XmlAttribute;
import com.fenreren.xml.ast.XmlCharData;
import com.fenreren.xml.ast.XmlComment;
import com.fenreren.xml.ast.XmlDocument;
import com.fenreren.xml.ast.XmlElement;
import com.fenreren.xml.ast.XmlEmptyElement;
import com.fenreren.xml.ast.XmlProlog;
import com.fenreren.xml.parser.TagDescriptor;
import com.fenreren.xml.parser.XmlLocatedException;
import com.fenreren.xml.parser.XmlParseException;
import com.fenreren.xml.parser.XmlParser;
import com.fenreren.xml.parser.XmlSyntaxException;
import com.common.io.FileLoader;
import common.errors.handler.ErrorHandler;
import common.errors.handler.SyntaxNode;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.regex.Pattern;

/**
 * Works as a visitor over the parsed XmlDocument, and its fields carry state between callbacks.
 * Callbacks for later elements depend on what earlier ones recorded, so the document order of
 * elements matters, for example an array must be declared before the elem children that fill it.
 */
@SuppressWarnings({"all"})
public class SystemMicroUIParser extends XmlGenerator
  implements SystemMicroUIConstants
{
  // Indices of the attributes in the sorted attributes of each element
  private static final int PROPERTY_NAME = 0;
  private static final int PROPERTY_VALUE = 1;

  // Each group must follow the attribute order of the matching TagDescriptor in
  // createTagDescriptors. Display lists name, priority, default, so DISPLAY_DEFAULT is 2. If
  // either side is reordered, the add methods read the wrong attribute.
  private static final int DISPLAY_NAME = 0;
  private static final int DISPLAY_PRIORITY = 1;
  private static final int DISPLAY_DEFAULT = 2;

  private static final int EVENTGENERATORS_PRIORITY = 0;

  private static final int COMMAND_NAME = 0;
  private static final int COMMAND_LISTENER = 1;

  private static final int BUTTONS_NAME = 0;
  private static final int BUTTONS_EXTENDED = 1;
  private static final int BUTTONS_LISTENER = 2;

  private static final int POINTER_NAME = 0;
  private static final int POINTER_WIDTH = 1;
  private static final int POINTER_HEIGHT = 2;
  private static final int POINTER_EXTENDED = 3;
  private static final int POINTER_LISTENER = 4;

  private static final int TOUCH_NAME = 0;
  private static final int TOUCH_DISPLAY = 1;
  private static final int TOUCH_LISTENER = 2;

  private static final int MULTITOUCH_NAME = 0;
  private static final int MULTITOUCH_DISPLAY = 1;
  private static final int MULTITOUCH_LISTENER = 2;
  private static final int MULTITOUCH_MAXPOINTERS = 3;

  private static final int STATES_NAME = 0;
  private static final int STATES_NUMBERS = 1;
  private static final int STATES_VALUES = 2;
  private static final int STATES_LISTENER = 3;

  private static final int EVENTGENERATOR_NAME = 0;
  private static final int EVENTGENERATOR_CLASS = 1;
  private static final int EVENTGENERATOR_LISTENER = 2;

  private static final int ARRAY_NAME = 0;

  private static final int ELEM_VALUE = 0;

  private static final int FONT_FILE = 0;

  private static final int RANGE_NAME = 0;
  private static final int RANGE_SECTIONS = 1;

  private static final int CUSTOMRANGE_START = 0;
  private static final int CUSTOMRANGE_END = 1;

  // Accepts dot-separated identifiers whose segments start with a letter or underscore, for
  // example a.b.C_1 but not a..b or 1a. checkName compiles the same expression again on each call
  // instead of reusing this one.
  public static Pattern ClassNamePattern = Pattern.compile("[a-zA-Z_][a-zA-Z_0-9]*(\\.[a-zA-Z_][a-zA-Z_0-9]*)*");
  
  // Supplies the script file, symbol table, interned names, options, error handler and build path
  // used throughout.
  public SystemMicroUIGenerator compiler;
  // Created in load before parsing and returned by it; every model object is built against it.
  public SystemMicroUI systemmicroui;
  
  // Holds every name accepted by checkName, so displays, arrays and event generators share one
  // namespace. Entries are compared by array identity.
  public ArrayList names;
  // Displays in declaration order. Each Display receives its index here when it is created.
  public ArrayList displays;
  // Every registered generator in the order of its id; copied into the input pump's gens.
  public ArrayList eventsGenerators;
  // Targets that a listener attribute may name. In this class only displays are added.
  public ArrayList listeners;
  public ArrayList fonts;
  public ArrayList ranges;
  public ArrayList arrayOfCharArrays;
  public ArrayList properties;
  public Display defaultDisplay;

  // Maps a generator to its listener name until resolveListeners replaces the name with an object.
  public Hashtable listenables;
  // Maps a touch or multitouch generator to the display name it refers to; resolved by
  // resolveTouchs.
  public Hashtable touchDisplays;
  // Maps an array name to its int[] contents. Hashtable keys of type char[] use identity, so
  // lookups only succeed with the same interned array that addArray stored.
  public Hashtable arrays;
  // Maps a States generator to a pair of names: the numbers array and the values array, which may
  // be null.
  public Hashtable states;
  // The array that elem elements currently append to; set by addArray.
  public char[] currentArray;
  // Gives generators consecutive ids starting at 0. finishMicroUI does not reset it.
  public int nextEventsGeneratorID;
  
  // ranges, properties and defaultDisplay stay null here. generateXmlElement creates ranges and
  // properties for each font and eventgenerator before visiting their children.
  public SystemMicroUIParser(SystemMicroUIGenerator compiler) {
    this.compiler = compiler;
    this.names = new ArrayList();
    this.displays = new ArrayList();
    this.eventsGenerators = new ArrayList();
    this.listeners = new ArrayList();
    this.fonts = new ArrayList();
    this.arrayOfCharArrays = new ArrayList();
    this.listenables = new Hashtable();
    this.touchDisplays = new Hashtable();
    this.states = new Hashtable();
    this.arrays = new Hashtable();
    this.nextEventsGeneratorID = 0;
  }

  // Returns null after reporting if the script is missing, empty or fails to parse. Otherwise it
  // walks the document and returns the model even when the walk reported errors, so callers must
  // ask the error handler whether the result is usable.
  public SystemMicroUI load()
  {
    File script = this.compiler.script;
    String sourceName = script.getAbsolutePath();

    // A null or zero-length result gives the same scriptEmpty error.
    byte[] sourceBytes = FileLoader.loadFromFilename(sourceName);
    if (sourceBytes == null || sourceBytes.length == 0)
    {
      errorHandler().addErrorOnFile(sourceName,new ErrorReport().scriptEmpty());
      return null;
    }

    XmlParser parser = new XmlParser(this.compiler.symbolTable, sourceBytes);
    // Descriptors are set before parsing so that the parser can check element names, children and
    // attributes.
    parser.analyser.tagDescriptors = createTagDescriptors();
    // The model must exist before parsing, because addErrorOnSource reads its source characters
    // and path when reporting parse errors.
    systemmicroui = new SystemMicroUI(null, script, parser.scanner.source);

    XmlDocument document = null;
    try
    {
      document = parser.parseXmlDocument();
    }
    catch(XmlParseException ex)
    {
      addErrorOnSource(ex);
      return null;
    }
    catch(XmlLocatedException ex)
    {
      // This exception carries no span of its own, so it takes the scanner's current token span to
      // point at where parsing stopped.
      ex.start = parser.scanner.start();
      ex.stop = parser.scanner.stop();
      addErrorOnSource(ex);
      return null;
    }
    catch(XmlSyntaxException ex)
    {
      addErrorOnSource(ex);
      return null;
    }
    this.systemmicroui.sourceInfos = sourceInfos(document);
    // Calls back into the generateXml methods below, starting from the root element.
    document.generateUsing(this);

    return systemmicroui;
  }

  public SourceInfo sourceInfos(SourceSpan span)
  {
    return new SourceInfo(systemmicroui, span);
  }
  
  public ErrorHandler errorHandler()
  {
    return compiler.errorHandler;
  }

  // Reports against the model's source text and absolute script path, so it only works after load
  // has created systemmicroui.
  public void addErrorOnSource(SyntaxNode node)
  {
    errorHandler().addErrorOnSource(systemmicroui.sourceChars,systemmicroui.path.getAbsolutePath(),node);
  }

  public char[] getAttribute(XmlElement element, int index)
  {
    // Reads the attribute at a descriptor index; see the index constants.
    return getAttribute(element.sortedAttributes, index);
  }
  
  public char[] getAttribute(XmlAttribute[] attributes, int index)
  {
    return getAttribute(attributes[index]);
  }
  
  public char[] getAttribute(XmlAttribute attr)
  {
    // A missing attribute gives null. Otherwise the value goes through the symbol table, which
    // makes equal text yield the same array, as the identity checks in checkName and
    // generateXmlElement require.
    return attr == null ? null : compiler.symbolTable.getCharArray(attr.value.chars);
  }
  
  // XML Element
  
  @Override
  public void generateXmlElement(XmlElement element)
  {
    // Elements with children get extra handling around the visit of their children; any other
    // element without content is dispatched like a self-closing tag. Names are compared with ==
    // against interned symbols, which works only because getCharArray returns the shared interned
    // array.
    InternedNames i = compiler.symbols;
    
    char[] name = compiler.symbolTable.getCharArray(element.elementName);
    XmlAttribute[] attr = element.sortedAttributes;
    SourceInfo sourceInfo = sourceInfos(element);
    // Children are visited first so that every display, generator and array is recorded.
    // Resolution then runs only if no error was reported at any point so far.
    if (name == i.Intern_microui)
    {
      super.generateXmlElement(element);
      if (errorHandler().hasError()) return;
      finishMicroUI();
    }
    else if (name == i.Intern_eventgenerators)
    {
      // The input pump is created before its children register generators. Afterwards gens
      // receives the whole eventsGenerators list, which gathers every generator since the last
      // finishMicroUI.
      addInputPump(getSortedAttributes(attr), sourceInfo);
      super.generateXmlElement(element);
      InputPump inputPump = systemmicroui.inputPump;
      
      Input[] inputsTmp = new Input[eventsGenerators.size()];
      eventsGenerators.toArray(inputsTmp);
      inputPump.gens = inputsTmp;
    }
    else if (name == i.Intern_fonts)
    {
      // Fonts are collected in this.fonts by the font children and copied out once all of them
      // have been visited.
      addFonts(getSortedAttributes(attr), sourceInfo);
      super.generateXmlElement(element);
      Fonts fonts = systemmicroui.fonts;
      fonts.fonts = new Font[this.fonts.size()];
      this.fonts.toArray(fonts.fonts);
    }
    else if (name == i.Intern_font)
    {
      Font font = addFont(getSortedAttributes(attr), sourceInfo);
      // If the font file is not found, its range children are not visited at all.
      if (font != null)
      {
        // Each font gets a new list, so ranges never leak from one font into the next.
        this.ranges = new ArrayList();
        super.generateXmlElement(element);
        font.ranges = new Range[ranges.size()];
        this.ranges.toArray(font.ranges);
      }
    }
    else if (name == i.Intern_array)
    {
      addArray(getSortedAttributes(attr), sourceInfo);
      super.generateXmlElement(element);
    }
    else if (name == i.Intern_eventgenerator)
    {
      CustomInput input = addCustomInput(getSortedAttributes(attr), sourceInfo);
      // The list is created even when input is null. The children are still visited, and their
      // properties are then dropped.
      this.properties = new ArrayList();
      super.generateXmlElement(element);
      if (input != null)
      {
        input.properties = new Property[this.properties.size()];
        this.properties.toArray(input.properties);
      }
    }
    else if (element.contents == null || element.contents.length == 0)
    {
      // Elements without content are rewrapped as empty elements, so they use the same attribute
      // dispatch as self-closing tags. The already sorted attributes and the source text are carried over.
      XmlEmptyElement emptyElement = new XmlEmptyElement(element.start, element.stop, element.elementName, element.attributes);
      emptyElement.sortedAttributes = attr;
      emptyElement.text = element.text;
      generateXmlEmptyElement(emptyElement);
    }
    else
    {
      super.generateXmlElement(element);
    }
  }

  // Returns everything gathered by addArrayOfCharArrays in insertion order and empties the list,
  // so a second call without new additions returns an empty array.
  public char[][] getArrayOfCharArrays()
  {
    char[][] array = new char[this.arrayOfCharArrays.size()][];
    this.arrayOfCharArrays.toArray(array);
    this.arrayOfCharArrays.clear();
    return array;
  }

  public char[][] getSortedAttributes(XmlAttribute[] attributes)
  {
    // The result has one slot per descriptor attribute. Attributes that are absent stay null,
    // which the add methods test for optional values.
    char[][] argAttr = new char[attributes.length][];
    for(int i = attributes.length; --i >= 0;)
    {
      argAttr[i] = getAttribute(attributes, i);
    }
    return argAttr;
  }

  /**
   * Returns whether the specified name is a new field.
   * Reports an error if the specified name is not valid and returns false. 
   */
  public boolean isNewField(char[] child, char[] what, char[] name, SourceInfo sourceInfo)
  {
    // checkName runs only when child and what are the same interned array. On a mismatch this
    // returns false without reporting or recording anything. On a match a valid name is also added
    // to names.
    if ((child == what) && checkName(name, sourceInfo, what))
    {
      return true;
    }
    return false;
  }

  // XML Attributes
  
  @Override
  public void generateXmlAttribute(XmlAttribute attribute)
  {
    // Attributes are read through sortedAttributes in the element handlers, so this only traces
    // them at verbose level 9.
    if (compiler.options.verbose == 9) System.out.println("SystemMicroUIParser.generateXmlAttribute() " + attribute);
  }
  
  // XML CharData
  
  @Override
  public void generateXmlCharData(XmlCharData characters)
  {
  }
  
  // XML Comment
  
  @Override
  public void generateXmlComment(XmlComment comment)
  {
  }
  
  // XML EmptyElement

  @Override
  public void generateXmlEmptyElement(XmlEmptyElement element)
  {
    if (compiler.options.verbose == 9) System.out.println("SystemMicroUIParser.generateXmlEmptyElement() " + element); 

    char[] name = compiler.symbolTable.getCharArray(element.elementName);
    SourceInfo sourceInfo = sourceInfos(element);
    // The boolean result is dropped because failures are already in the error handler.
    addSystemMicroUIAttribute(name, getSortedAttributes(element.sortedAttributes), sourceInfo);
  }
  
  /**
   * @returns true if no error during parser
   */
  
  public boolean addSystemMicroUIAttribute(char[] name, char[][] sortedAttributes, SourceInfo sourceInfo)
  {
    // Each of the 17 tag names declared in createTagDescriptors has a branch here. Methods that
    // return model objects are turned into booleans by a null test.
    InternedNames i = compiler.symbols;
    if (name == i.Intern_microui)
    {
      // A self-closing microui has no children, so resolution runs at once on whatever state
      // exists.
      finishMicroUI();
      return true;
    }
    else if (name == i.Intern_display)
    {
      return addDisplay(sortedAttributes, sourceInfo);
    }
    else if (name == i.Intern_command)
    {
      return addCommands(sortedAttributes, sourceInfo);
    }
    else if (name == i.Intern_buttons)
    {
      return addButtons(sortedAttributes, sourceInfo);
    }
    else if (name == i.Intern_pointer)
    {
      return addPointer(sortedAttributes, sourceInfo);
    }
    else if (name == i.Intern_touch)
    {
      return addTouch(sortedAttributes, sourceInfo);
    }
    else if (name == i.Intern_multitouch)
    {
      return addMultiTouch(sortedAttributes, sourceInfo);
    }
    else if (name == i.Intern_states)
    {
      return addStates(sortedAttributes, sourceInfo);
    }
    else if (name == i.Intern_eventgenerator)
    {
      return addCustomInput(sortedAttributes, sourceInfo) != null;
    }
    else if (name == i.Intern_array)
    {
      return addArray(sortedAttributes, sourceInfo);
    }
    else if (name == i.Intern_elem)
    {
      return addArrayElement(sortedAttributes, sourceInfo);
    }
    else if (name == i.Intern_eventgenerators)
    {
      return addInputPump(sortedAttributes, sourceInfo);
    }
    else if (name == i.Intern_fonts)
    {
      return addFonts(sortedAttributes, sourceInfo);
    }
    else if (name == i.Intern_font)
    {
      return addFont(sortedAttributes, sourceInfo) != null;
    }
    else if (name == i.Intern_range)
    {
      return addRange(sortedAttributes, sourceInfo);
    }
    else if (name == i.Intern_customrange)
    {
      return addCustomRange(sortedAttributes, sourceInfo);
    }
    else if (name == i.Intern_property)
    {
      return addProperty(sortedAttributes, sourceInfo);
    }
    // A name without a branch prints it and aborts the walk with an unchecked exception.
    System.out.println("SystemMicroUIParser.addSystemMicroUIAttribute() " + new String(name));
    throw new RuntimeException();
  }

  // XML Prolog
  
  @Override
  public void generateXmlProlog(XmlProlog prolog)
  {
    // Prints the prolog to standard output on every load; its content is not used.
    System.out.println("generateXmlProlog() " + prolog);
  }

  public boolean addDisplay(char[][] sortedAttributes, SourceInfo sourceInfo)
  {
    final char[] name = sortedAttributes[DISPLAY_NAME];
    
    // A name that is empty, invalid or already used reports the error and stops before any other
    // attribute is read.
    if (checkName(name, sourceInfo, compiler.symbols.Intern_display) == false) return false;
    
    // The index is displays.size() at creation. The display is only added when no error exists, so
    // two accepted displays get indices 0 and 1.
    Display display = new Display(systemmicroui, sourceInfo, name, displays.size());
    if (sortedAttributes[DISPLAY_PRIORITY] != null)
    {
      String valueAsString = new String(sortedAttributes[DISPLAY_PRIORITY]);
      int value = parseIntValue(valueAsString, sourceInfo, compiler.symbols.Intern_priority);
      // For example priority="0" reports invalidInterval(priority, 1, 10). priority="x" reports
      // only the parse error, because checkBounds skips once an error exists.
      checkInterval(compiler.symbols.Intern_priority, value, 1, 10, sourceInfo);
      display.priority = value;
    }
    if (sortedAttributes[DISPLAY_DEFAULT] != null)
    {
      String valueAsString = new String(sortedAttributes[DISPLAY_DEFAULT]);
      boolean value = parseBooleanValue(valueAsString, sourceInfo, compiler.symbols.Intern_default);
      // default="false" leaves the display non-default. A second display with default="true"
      // reports concurrentDefaultDisplays and the first one stays the default.
      if (value)
      {
        if (defaultDisplay != null)
        {
          addErrorOnSource(new ErrorReport(sourceInfo).concurrentDefaultDisplays());
        }
        else
        {
          defaultDisplay = display;
          display.defaultDisplay = true;
        }
      }
    }

    // hasError covers every error reported so far, not just this element's. After any earlier
    // error, later displays are no longer recorded.
    if (errorHandler().hasError()) return false;
    
    displays.add(display);
    // Displays are also listener targets, which resolveListeners searches by name.
    listeners.add(display);
    return true;
  }

  public boolean addCommands(char[][] sortedAttributes, SourceInfo sourceInfo)
  {
    final char[] name = sortedAttributes[COMMAND_NAME];
    Input input = new Commands(systemmicroui, sourceInfo, name);
    // An omitted listener arrives as null and is skipped by addEventGenerator; the generator may
    // later fall back to the default display.
    if (addEventGenerator(input, sortedAttributes[COMMAND_LISTENER], compiler.symbols.Intern_command) == false) return false;
    return true;
  }

  public boolean addButtons(char[][] sortedAttributes, SourceInfo sourceInfo)
  {
    final char[] name = sortedAttributes[BUTTONS_NAME];
    
    Buttons buttons = new Buttons(systemmicroui, sourceInfo, name);
    // The generator is registered before extended is checked. The return value reflects only
    // registration, and problems with extended go to the error handler.
    if (addEventGenerator(buttons, sortedAttributes[BUTTONS_LISTENER], compiler.symbols.Intern_buttons) == false) return false;
    
    if (sortedAttributes[BUTTONS_EXTENDED] != null)
    {
      String valueAsString = new String(sortedAttributes[BUTTONS_EXTENDED]);
      int value = parseIntValue(valueAsString, sourceInfo, compiler.symbols.Intern_extended);
      // checkMinOrMax with bound 0 and isMin true becomes checkBounds(name, value, 0, 0, true,
      // false), so only the lower bound applies: extended="-1" reports invalidMinValue(extended,
      // 0).
      checkMinOrMax(compiler.symbols.Intern_extended, value, 0, true, sourceInfo);
      buttons.extended = value;
    }
    
    return true;
  }

  public boolean addPointer(char[][] sortedAttributes, SourceInfo sourceInfo)
  {
    final char[] name = sortedAttributes[POINTER_NAME];
    
    Pointer pointer = new Pointer(systemmicroui, sourceInfo, name);
    if (addEventGenerator(pointer, sortedAttributes[POINTER_LISTENER], compiler.symbols.Intern_pointer) == false) return false;
    
    String valueAsString;
    // width and height have no null test here; their descriptor flags mark them as required.
    valueAsString = new String(sortedAttributes[POINTER_WIDTH]);
    pointer.width = parseIntValue(valueAsString, sourceInfo, compiler.symbols.Intern_width);
    valueAsString = new String(sortedAttributes[POINTER_HEIGHT]);
    pointer.height = parseIntValue(valueAsString, sourceInfo, compiler.symbols.Intern_height);
    // Both values are checked only after both are parsed. For example width="0" reports
    // invalidInterval(width, 1, 65535).
    checkInterval(compiler.symbols.Intern_width, pointer.width, 1, 65535, sourceInfo);
    checkInterval(compiler.symbols.Intern_height, pointer.height, 1, 65535, sourceInfo);
    
    if (sortedAttributes[POINTER_EXTENDED] != null)
    {
      valueAsString = new String(sortedAttributes[POINTER_EXTENDED]);
      int value = parseIntValue(valueAsString, sourceInfo, compiler.symbols.Intern_extended);
      checkMinOrMax(compiler.symbols.Intern_extended, value, 0, true, sourceInfo);
      pointer.extended = value;
    }
    
    return true;
  }

  public boolean addTouch(char[][] sortedAttributes, SourceInfo sourceInfo)
  {
    final char[] displayName = sortedAttributes[TOUCH_DISPLAY];
    // An empty display name is rejected before the generator is registered, so no name or id is
    // used up.
    if (displayName.length == 0)
    {
      addErrorOnSource(new ErrorReport(sourceInfo).invalidTouchDisplay());
      return false;
    }

    final char[] name = sortedAttributes[TOUCH_NAME];
    
    Touch input = new Touch(systemmicroui, sourceInfo, name);
    if (addEventGenerator(input, sortedAttributes[TOUCH_LISTENER], compiler.symbols.Intern_touch) == false) return false;
    
    // Only the display name is kept here; resolveTouchs matches it against the displays once all
    // of them are known.
    touchDisplays.put(input, displayName);
    return true;
  }

  public boolean addMultiTouch(char[][] sortedAttributes, SourceInfo sourceInfo)
  {
    final char[] displayName = sortedAttributes[MULTITOUCH_DISPLAY];
    if (displayName.length == 0)
    {
      addErrorOnSource(new ErrorReport(sourceInfo).invalidMultiTouchDisplay());
      return false;
    }

    final char[] name = sortedAttributes[MULTITOUCH_NAME];
    MultiTouch input = new MultiTouch(systemmicroui, sourceInfo, name);
    
    // maxpointers is parsed and checked before registration, unlike touch, which registers and
    // then stores its display.
    String valueAsString = new String(sortedAttributes[MULTITOUCH_MAXPOINTERS]);
    int value = parseIntValue(valueAsString, sourceInfo, compiler.symbols.Intern_maxpointers);
    checkInterval(compiler.symbols.Intern_maxpointers, value, 0, 65535, sourceInfo);
    // The same value, from 0 to 65535, sets both maxpointers and extended.
    input.maxpointers = input.extended = value;
    
    if (addEventGenerator(input, sortedAttributes[MULTITOUCH_LISTENER], compiler.symbols.Intern_multitouch) == false) return false;
    
    touchDisplays.put(input, displayName);
    return true;
  }

  public boolean addStates(char[][] sortedAttributes, SourceInfo sourceInfo)
  {
    final char[] name = sortedAttributes[STATES_NAME];

    States states = new States(systemmicroui, sourceInfo, name);
    // A States local shadows the states field, which is why the table below is reached through
    // this.states.
    if (addEventGenerator(states, sortedAttributes[STATES_LISTENER], compiler.symbols.Intern_states) == false) return false;

    char[][] value = new char[2][];
    
    char[] numbers = sortedAttributes[STATES_NUMBERS];
    value[0] = numbers;
    // The numbers array name is required. An empty one is reported right away, after the generator
    // has already been registered.
    if (numbers.length == 0)
    {
      addErrorOnSource(new ErrorReport(sourceInfo).invalidStatesArrayName(numbers));
      return false;
    }
    
    char[] values = sortedAttributes[STATES_VALUES];
    // An absent or empty values attribute is stored as null, which resolveStates treats as "no
    // initial values".
    if (values == null || values.length == 0)
    {
      value[1] = null;
    }
    else
    {
      value[1] = values;
    }
    
    // Array names are stored unresolved, because the arrays may be declared after this element;
    // resolveStates looks them up later.
    this.states.put(states, value);
    
    return true;
  }

  public CustomInput addCustomInput(char[][] sortedAttributes, SourceInfo sourceInfo)
  {
    final char[] name = sortedAttributes[EVENTGENERATOR_NAME];
    
    CustomInput input = new CustomInput(systemmicroui, sourceInfo, name);
    // On any failure null is returned. When the class name check fails, the generator's name and
    // id are already registered.
    if (addEventGenerator(input, sortedAttributes[EVENTGENERATOR_LISTENER], compiler.symbols.Intern_eventgenerator) == false) return null;
    
    char[] className = sortedAttributes[EVENTGENERATOR_CLASS];
    // For example class="com.acme.Gen" passes, while "Gen-1" reports invalidCustomInputClassName.
    if (this.matchesClassName(new String(className)) == false)
    {
      addErrorOnSource(new ErrorReport(sourceInfo).invalidCustomInputClassName(className));
      return null;
    }
    input.clazz = className;

    return input;
  }

  public boolean addArray(char[][] sortedAttributes, SourceInfo sourceInfo)
  {
    final char[] name = sortedAttributes[ARRAY_NAME];

    // A duplicate array name is rejected by checkName, so the put below never replaces an existing
    // array.
    if (checkName(name, sourceInfo, compiler.symbols.Intern_array) == false) return false;
    
    currentArray = name;
    // Starts the array empty; each following elem appends one value.
    arrays.put(currentArray, new int[0]);
    
    return true;
  }

  public boolean addArrayElement(char[][] sortedAttributes, SourceInfo sourceInfo)
  {
    String valueAsString = new String(sortedAttributes[ELEM_VALUE]);
    int value = parseIntValue(valueAsString,sourceInfo,compiler.symbols.Intern_elem);
    // Elements must lie in 0..255. A value of 256 reports invalidInterval and is not appended.
    checkInterval(compiler.symbols.Intern_elem, value, 0, 255, sourceInfo);
    // This checks for any error so far, so after an earlier error no element is appended to any
    // array.
    if (errorHandler().hasError()) return false;
    
    int[] array = (int[])this.arrays.get(currentArray);
    int size = array.length;
    // The array grows by a copy per element: appending 7 to {3, 5} yields {3, 5, 7}.
    int[] newarray = new int[size+1];
    System.arraycopy(array, 0, newarray, 0, size);
    newarray[size] = value;
    arrays.put(currentArray, newarray);

    return true;
  }

  public boolean addInputPump(char[][] sortedAttributes, SourceInfo sourceInfo)
  {
    // Only one eventgenerators group is accepted. A second one reports duplicateGroup and leaves
    // the first pump in place.
    if (systemmicroui.inputPump != null)
    {
      addErrorOnSource(new ErrorReport(sourceInfo).duplicateGroup(compiler.symbols.Intern_eventgenerators));
      return false;
    }
    
    InputPump input = new InputPump(systemmicroui, sourceInfo);

    if (sortedAttributes[EVENTGENERATORS_PRIORITY] != null)
    {
      String valueAsString = new String(sortedAttributes[EVENTGENERATORS_PRIORITY]);
      int value = parseIntValue(valueAsString, sourceInfo, compiler.symbols.Intern_priority);
      // The priority range matches the one used for displays, 1 to 10.
      checkInterval(compiler.symbols.Intern_priority, value, 1, 10, sourceInfo);
      input.priority = value;
    }
    
    systemmicroui.inputPump = input;
    
    return true;
  }

  public boolean addFonts(char[][] sortedAttributes, SourceInfo sourceInfo)
  {
    // Only one fonts group is accepted; a second reports duplicateGroup.
    if (systemmicroui.fonts != null)
    {
      addErrorOnSource(new ErrorReport(sourceInfo).duplicateGroup(compiler.symbols.Intern_fonts));
      return false;
    }
    
    systemmicroui.fonts = new Fonts(systemmicroui, sourceInfo);

    return true;
  }

  public Font addFont(char[][] sortedAttributes, SourceInfo sourceInfo)
  {
    // true selects the font wording of invalidFilePath errors. A null result means the error is
    // already reported.
    File file = searchFileInBuildPath(sortedAttributes[FONT_FILE], sourceInfo, true);
    if (file == null) return null;

    Font font = new Font(systemmicroui, sourceInfo, file);
    fonts.add(font);

    return font;
  }

  public boolean addRange(char[][] sortedAttributes, SourceInfo sourceInfo)
  {
    // Range name and sections are passed through without checks. ranges must have been set by
    // generateXmlElement for the enclosing font.
    KnownRange range = new KnownRange(systemmicroui, sourceInfo, sortedAttributes[RANGE_NAME], sortedAttributes[RANGE_SECTIONS]);
    ranges.add(range);
    return true;
  }

  public boolean addCustomRange(char[][] sortedAttributes, SourceInfo sourceInfo)
  {
    // start and end are stored as raw text, without parsing or ordering checks.
    CustomRange range = new CustomRange(systemmicroui, sourceInfo, sortedAttributes[CUSTOMRANGE_START], sortedAttributes[CUSTOMRANGE_END]);
    ranges.add(range);
    return true;
  }

  public boolean addProperty(char[][] sortedAttributes, SourceInfo sourceInfo)
  {
    // Appends to the list that generateXmlElement creates for the enclosing eventgenerator.
    Property property = new Property(systemmicroui, sourceInfo, sortedAttributes[PROPERTY_NAME], sortedAttributes[PROPERTY_VALUE]);
    properties.add(property);
    return true;
  }

  public boolean addArrayOfCharArrays(char[] value)
  {
    // ArrayList.contains uses equals, which for char[] is identity, so only the very same array
    // counts as a duplicate.
    if (arrayOfCharArrays.contains(value) == false)
    {
      this.arrayOfCharArrays.add(value);
      return true;
    }
    return false;
  }

  public boolean addEventGenerator(Input gen, char[] listener, char[] symbol)
  {
    // Registering the name here makes generator names collide with display and array names too.
    boolean isNewName = checkName(gen.name, gen.sourceInfos, symbol);
    if (isNewName == false)
    {
      return false;
    }
    // An absent listener leaves nothing pending, and resolveListeners may then assign the default
    // display.
    if (listener != null)
    {
      addListenable(gen, listener);
    }

    // Ids follow registration order: a command then a buttons element get ids 0 and 1. A generator
    // rejected by checkName uses no id.
    gen.id = this.nextEventsGeneratorID++;
    eventsGenerators.add(gen);
    
    return true;
  }

  public void addListenable(Input gen, char[] listener)
  {
    // An empty listener attribute counts as absent, so the generator can fall back to the default
    // display.
    if (listener.length > 0)
    {
      listenables.put(gen, listener);
    }
  }
  
  public void resolveDefaultDisplay()
  {
    // With no display marked default, the first declared display becomes the default; with no
    // displays there is none.
    if (defaultDisplay == null && displays.size() > 0)
    {
      this.defaultDisplay = (Display) displays.get(0);
      defaultDisplay.defaultDisplay = true;
    }
  }
  
  public void resolveTouchs()
  {
    // Runs before resolveListeners. Each touch gets its display as listener, and an explicit
    // listener attribute replaces it later.
    for(Enumeration e = this.touchDisplays.keys();e.hasMoreElements();)
    {
      Touch input = (Touch) e.nextElement();
      char[] displayName = (char[]) this.touchDisplays.get(input); 
      boolean okay = false;
      // The search runs from the last display to the first and stops at the first name match.
      for(int i = displays.size(); --i >= 0;)
      {
        if (((Display) displays.get(i)).getName().equals(displayName))
        {
          input.display = (Display) displays.get(i);
          input.listener = input.display;
          okay = true;
          break;
        }
      }
      if (okay == false)
      {
        // An unknown display name is reported, and the remaining touches are still processed.
        addErrorOnSource(new ErrorReport(input.sourceInfos).invalidTouchDisplay());
      }
    }
  }

  public void resolveStates()
  {
    for(Enumeration e = this.states.keys(); e.hasMoreElements();)
    {
      // A missing array, an out-of-range bound or a bad value reports one error and returns, so
      // the remaining States entries are not resolved.
      States gen = (States)e.nextElement();
      char[][] value = (char[][])this.states.get(gen);
      char[] numbers = value[0];
      char[] values = value[1];
      
      boolean okay = true;
      int[] numbersArray = (int[])this.arrays.get(numbers);
      if (numbersArray == null)
      {
        addErrorOnSource(new ErrorReport(gen.sourceInfos).invalidStatesArrayName(numbers));
        return;
      }
      
      // Each bound must lie in 0..255, the same range addArrayElement enforces.
      for(int size = numbersArray.length, i = size; --i >= 0;)
      {
        int bound = numbersArray[i];
        if (bound < 0 || bound > 255)
        {
          okay = false;
          break;
        }
      }
      
      int[] valuesArray = null;
      if (values != null && okay)
      {
        valuesArray = (int[])this.arrays.get(values);
        if (valuesArray == null)
        {
          addErrorOnSource(new ErrorReport(gen.sourceInfos).invalidStatesArrayName(values));
          return;
        }
        if (numbersArray.length != valuesArray.length)
        {
          okay = false;
        }
        else
        {
          // Each initial value must satisfy 0 <= value < bound. With numbers {3, 2}, values {2, 1}
          // pass, but {3, 0} fails since 3 is not below 3.
          for(int size = numbersArray.length, i = size; --i >= 0;)
          {
            int bound = numbersArray[i];
            if (valuesArray[i] < 0 || valuesArray[i] >= bound)
            {
              okay = false;
              break;
            }
          }
        }
      }
      
      if (okay)
      {
        // valuesArray stays null when no values array was named.
        gen.numbers = numbersArray;
        gen.values = valuesArray;
      }
      else
      {
        addErrorOnSource(new ErrorReport(gen.sourceInfos).invalidStatesArrayValues(numbers, values));
        return;
      }
    }
  }

  public void resolveListeners()
  {
    // Each pending listener name is searched among the displays in listeners. An unknown name
    // reports invalidListener and leaves that generator's listener unset.
    for(Enumeration e = this.listenables.keys();e.hasMoreElements();)
    {
      Input gen = (Input) e.nextElement();
      char[] listenerName = (char[]) this.listenables.get(gen); 
      boolean okay = false;
      for(int i = listeners.size(); --i >= 0;)
      {
        if (((Displayable) listeners.get(i)).getName().equals(listenerName))
        {
          gen.listener = (Displayable) listeners.get(i);
          okay = true;
          break;
        }
      }
      if (okay == false)
      {
        addErrorOnSource(new ErrorReport(gen.sourceInfos).invalidListener());
      }
    }
    // Every generator still without a listener, including those whose listener name was not found,
    // gets the default display.
    if (this.defaultDisplay != null)
    {
      for(int i = eventsGenerators.size(); --i >= 0;)
      {
        if (((Input) eventsGenerators.get(i)).listener == null)
        {
          ((Input) eventsGenerators.get(i)).listener = this.defaultDisplay;
        }
      }
    }
  }

  /*
   * Utilities
   */

  public boolean checkName(char[] name, SourceInfo sourceInfo, char[] kind)
  {
    // Used for displays, arrays and event generators alike. The kind argument only selects the
    // wording of the error.
    if (name == null || name.length == 0)
    {
      addErrorOnSource(new ErrorReport(sourceInfo).invalidSymbolName(kind));
      return false;
    }
    
    Pattern p = Pattern.compile("[a-zA-Z_][a-zA-Z_0-9]*(\\.[a-zA-Z_][a-zA-Z_0-9]*)*");
    // The pattern is the same as ClassNamePattern but compiled again here on every call.
    boolean valid = p.matcher(new String(name)).matches();
    if (valid == false)
    {
      addErrorOnSource(new ErrorReport(sourceInfo).invalidSymbolName(kind));
      return false;
    }
    
    // names are interned, so identity is enough to detect duplicates
    for(int i = names.size(); --i >= 0;)
    {
      if ((char[]) names.get(i) == name)
      {
        addErrorOnSource(new ErrorReport(sourceInfo).duplicateSymbol(name));
        return false;
      }
    }
    
    // A name is recorded only after every check passes, so a rejected name can still be used
    // later.
    this.names.add(name);
    
    return true;
  }

  public File searchFileInBuildPath(char[] sourceChars, SourceInfo sourceInfo, boolean isFont)
  {
    // null or empty paths are reported with the same invalidFilePath error as paths that are not
    // found.
    if (sourceChars == null || sourceChars.length == 0)
    {
      addErrorOnSource(new ErrorReport(sourceInfo).invalidFilePath(isFont));
      return null;
    }
    
    String fileName = new String(sourceChars);
    File file = new File(fileName);
    // An absolute path is used as is and must name an existing regular file; the build path is not
    // searched.
    if (file.isAbsolute())
    {
      if (file.exists() && file.isFile())
      {
        return file;
      }
      else
      {
        addErrorOnSource(new ErrorReport(sourceInfo).invalidFilePath(isFont));
        return null;
      }
    }

    // A relative path is tried against each build path directory in order, and the first existing
    // regular file wins. With directories A and B, A/name is checked before B/name.
    File[] buildPath = this.compiler.buildPathFiles;
    for(int i = -1, size = buildPath.length; ++i < size;)
    {
      file = new File(buildPath[i], fileName);
      if (file.exists() && file.isFile())
      {
        return file;
      }
    }
    
    addErrorOnSource(new ErrorReport(sourceInfo).invalidFilePath(isFont));
    return null;
  }

  private void finishMicroUI()
  {
    // resolveDefaultDisplay runs first so that resolveListeners can give unlistened generators the
    // default. resolveTouchs runs before resolveListeners so that explicit listener names override
    // the touch display.
    this.resolveDefaultDisplay();
    this.resolveTouchs();
    this.resolveStates();
    this.resolveListeners();
    
    Display[] array = new Display[displays.size()];
    displays.toArray(array);
    systemmicroui.displays = array;
    
    // Per-document state is cleared after the displays are copied out. The fonts list, the id
    // counter and arrayOfCharArrays are not among the cleared fields.
    displays.clear();
    names.clear();
    listeners.clear();
    listenables.clear();
    touchDisplays.clear();
    states.clear();
    arrays.clear();
    eventsGenerators.clear();
    defaultDisplay = null;
  }

  private int parseIntValue(String valueAsString, SourceInfo sourceInfo, char[] symbol)
  {
    // On a parse failure the error is reported and 0 is returned, so callers still get a value.
    // For example "12" gives 12, while "1.5" gives 0 plus invalidSymbolValue.
    int value = 0;
    try
    {
      value = Integer.parseInt(valueAsString);
    }
    catch (Exception e)
    {
      addErrorOnSource(new ErrorReport(sourceInfo).invalidSymbolValue(symbol, valueAsString));
    }
    return value;
  }
  
  private boolean parseBooleanValue(String valueAsString, SourceInfo sourceInfo, char[] symbol)
  {
    // Boolean.parseBoolean is true only for "true" in any case. Any other text except "false" in
    // any case, such as "yes", is reported and read as false.
    boolean value = Boolean.parseBoolean(valueAsString);
    if (value == false)
    {
      if (valueAsString.equalsIgnoreCase("false") == false)
      {
        addErrorOnSource(new ErrorReport(sourceInfo).invalidSymbolValue(symbol, valueAsString));
      }
    }
    return value;
  }
  
  private void checkInterval(char[] name, int value, int min, int max, SourceInfo sourceInfo)
  {
    // Checks both bounds inclusively: with 1 and 10, the value 11 reports invalidInterval(name, 1,
    // 10).
    checkBounds(name, value, min, max, true, true, sourceInfo);
  }
  
  private void checkMinOrMax(char[] name, int value, int bound, boolean isMin, SourceInfo sourceInfo)
  {
    // isMin true checks only the lower bound and isMin false only the upper, and the unused bound
    // is ignored.
    checkBounds(name, value, bound, bound, isMin, isMin == false, sourceInfo);
  }
  
  private void checkBounds(char[] name, int value, int min, int max, boolean isMin, boolean isMax, SourceInfo sourceInfo)
  {
    // Skipping once any error exists stops a failed parse, which yields 0, from also reporting a
    // range error.
    if (errorHandler().hasError()) return;
    if (isMin && value < min)
    {
      if (isMax)
      {
        addErrorOnSource(new ErrorReport(sourceInfo).invalidInterval(name, min, max));
      }
      else
      {
        addErrorOnSource(new ErrorReport(sourceInfo).invalidMinValue(name, min));
      }
    }
    if (isMax && value > max)
    {
      if (isMin)
      {
        addErrorOnSource(new ErrorReport(sourceInfo).invalidInterval(name, min, max));
      }
      else
      {
        addErrorOnSource(new ErrorReport(sourceInfo).invalidMaxValue(name, max));
      }
    }
  }

  private boolean matchesClassName(String name)
  {
    // Uses the shared pattern, so a class name follows the same dotted identifier rules as other
    // names.
    return ClassNamePattern.matcher(name).matches();
  }

  private TagDescriptor[] createTagDescriptors()
  {
    InternedNames i = compiler.symbols;
    // Each descriptor gives the tag name, the child tags it may contain, its attribute names in
    // the order the index constants use, and one flag per attribute. Attributes flagged true, such
    // as display priority and default, are the ones the add methods test for null before using
    // them.
    TagDescriptor[] descriptors = new TagDescriptor[]{
        new TagDescriptor(i.Intern_microui, new char[][]{i.Intern_display, i.Intern_eventgenerators, i.Intern_fonts, i.Intern_array}, new char[0][], new boolean[0]),

        new TagDescriptor(i.Intern_display, new char[0][], new char[][]{i.Intern_name, i.Intern_priority, i.Intern_default}, new boolean[]{false, true, true}),

        new TagDescriptor(i.Intern_eventgenerators, new char[][]{i.Intern_command, i.Intern_buttons, i.Intern_pointer, i.Intern_touch, i.Intern_multitouch, i.Intern_states, i.Intern_eventgenerator}, new char[][]{i.Intern_priority}, new boolean[]{true}),

        new TagDescriptor(i.Intern_fonts, new char[][]{i.Intern_font}, new char[0][], new boolean[0]),

        new TagDescriptor(i.Intern_font, new char[][]{i.Intern_range, i.Intern_customrange}, new char[][]{i.Intern_file}, new boolean[]{false}),

        new TagDescriptor(i.Intern_range, new char[0][], new char[][]{i.Intern_name, i.Intern_sections}, new boolean[]{false, true}),
        new TagDescriptor(i.Intern_customrange, new char[0][], new char[][]{i.Intern_start, i.Intern_end}, new boolean[]{false, false}),

        new TagDescriptor(i.Intern_array, new char[][]{i.Intern_elem}, new char[][]{i.Intern_name}, new boolean[]{false}),
        new TagDescriptor(i.Intern_elem, new char[0][], new char[][]{i.Intern_value}, new boolean[]{false}),

        new TagDescriptor(i.Intern_command, new char[0][], new char[][]{i.Intern_name, i.Intern_listener,}, new boolean[]{false, true}),
        new TagDescriptor(i.Intern_buttons, new char[0][], new char[][]{i.Intern_name, i.Intern_extended, i.Intern_listener}, new boolean[]{false, true, true}),
        new TagDescriptor(i.Intern_pointer, new char[0][], new char[][]{i.Intern_name, i.Intern_width, i.Intern_height, i.Intern_extended, i.Intern_listener}, new boolean[]{false, false, false, true, true}),
        new TagDescriptor(i.Intern_touch, new char[0][], new char[][]{i.Intern_name, i.Intern_display, i.Intern_listener}, new boolean[]{false, false, true}),
        new TagDescriptor(i.Intern_multitouch, new char[0][], new char[][]{i.Intern_name, i.Intern_display, i.Intern_listener, i.Intern_maxpointers}, new boolean[]{false, false, true, false}),
        new TagDescriptor(i.Intern_states, new char[0][], new char[][]{i.Intern_name, i.Intern_numbers, i.Intern_values, i.Intern_listener}, new boolean[]{false, false, true, true}),
        new TagDescriptor(i.Intern_eventgenerator, new char[][]{i.Intern_property}, new char[][]{i.Intern_name, i.Intern_class, i.Intern_listener}, new boolean[]{false, false, true}),

        new TagDescriptor(i.Intern_property, new char[0][], new char[][]{i.Intern_name, i.Intern_value}, new boolean[]{false, false}),
    };
    return descriptors;
  }
  
}
