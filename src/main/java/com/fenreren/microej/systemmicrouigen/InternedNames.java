/*
 * Turns a fixed set of keyword strings into char arrays obtained from a CompilationContext and
 * keeps each in a public field. The generator builds one instance in its constructor from the same
 * context it later hands to several of its stage visitors, so the keywords and those visitors
 * share one table. Construction is the only work done: each keyword is converted and looked up
 * once, in a fixed sequence, and nothing reads the fields here.
 */
package com.fenreren.microej.systemmicrouigen;

import com.compiler.symbols.CompilationContext;

public class InternedNames {
/**
 * Each field holds the array getCharArray returned for the keyword its name ends with; the fields
 * are public and not final, and every one is assigned by the end of the constructor.
 */
public char[] Intern_buttons;
public char[] Intern_command;
public char[] Intern_default;
public char[] Intern_display;
public char[] Intern_extended;
public char[] Intern_file;
public char[] Intern_fonts;
public char[] Intern_font;
public char[] Intern_range;
public char[] Intern_customrange;
public char[] Intern_sections;
public char[] Intern_start;
public char[] Intern_end;
public char[] Intern_geg;
public char[] Intern_height;
public char[] Intern_listener;
public char[] Intern_eventgenerators;
public char[] Intern_microui;
public char[] Intern_name;
public char[] Intern_pointer;
public char[] Intern_priority;
public char[] Intern_source;
public char[] Intern_touch;
public char[] Intern_multitouch;
public char[] Intern_value;
public char[] Intern_width;
public char[] Intern_maxpointers;
public char[] Intern_array;
public char[] Intern_elem;
public char[] Intern_states;
public char[] Intern_eventgenerator;
public char[] Intern_values;
public char[] Intern_numbers;
public char[] Intern_class;
public char[] Intern_property;

/**
 * Every keyword takes the same two steps: copy the literal into a temporary char array, then pass
 * it with offset 0 and its full length so the table sees the whole word; only the returned array
 * is kept, the temporary is dropped.
 */
public InternedNames(CompilationContext symbolTable) {
	// Interning [buttons]
	char[] buttonsChars = "buttons".toCharArray();
	// getCharArray is called once per keyword, 35 calls in all, matching the 35 fields.
	Intern_buttons = symbolTable.getCharArray(buttonsChars, 0, buttonsChars.length);
	// Interning [command]
	char[] commandChars = "command".toCharArray();
	Intern_command = symbolTable.getCharArray(commandChars, 0, commandChars.length);
	// Interning [default]
	char[] defaultChars = "default".toCharArray();
	Intern_default = symbolTable.getCharArray(defaultChars, 0, defaultChars.length);
	// Interning [display]
	char[] displayChars = "display".toCharArray();
	Intern_display = symbolTable.getCharArray(displayChars, 0, displayChars.length);
	// Interning [extended]
	char[] extendedChars = "extended".toCharArray();
	Intern_extended = symbolTable.getCharArray(extendedChars, 0, extendedChars.length);
	// Interning [file]
	char[] fileChars = "file".toCharArray();
	Intern_file = symbolTable.getCharArray(fileChars, 0, fileChars.length);
	// Interning [fonts]
	char[] fontsChars = "fonts".toCharArray();
	// fonts and font below are separate entries; neither is derived from the other.
	Intern_fonts = symbolTable.getCharArray(fontsChars, 0, fontsChars.length);
	// Interning [font]
	char[] fontChars = "font".toCharArray();
	Intern_font = symbolTable.getCharArray(fontChars, 0, fontChars.length);
	// Interning [range]
	char[] rangeChars = "range".toCharArray();
	Intern_range = symbolTable.getCharArray(rangeChars, 0, rangeChars.length);
	// Interning [customrange]
	char[] customrangeChars = "customrange".toCharArray();
	// customrange is interned as one word, apart from the range entry above.
	Intern_customrange = symbolTable.getCharArray(customrangeChars, 0, customrangeChars.length);
	// Interning [sections]
	char[] sectionsChars = "sections".toCharArray();
	Intern_sections = symbolTable.getCharArray(sectionsChars, 0, sectionsChars.length);
	// Interning [start]
	char[] startChars = "start".toCharArray();
	Intern_start = symbolTable.getCharArray(startChars, 0, startChars.length);
	// Interning [end]
	char[] endChars = "end".toCharArray();
	Intern_end = symbolTable.getCharArray(endChars, 0, endChars.length);
	// Interning [geg]
	char[] gegChars = "geg".toCharArray();
	Intern_geg = symbolTable.getCharArray(gegChars, 0, gegChars.length);
	// Interning [height]
	char[] heightChars = "height".toCharArray();
	Intern_height = symbolTable.getCharArray(heightChars, 0, heightChars.length);
	// Interning [listener]
	char[] listenerChars = "listener".toCharArray();
	Intern_listener = symbolTable.getCharArray(listenerChars, 0, listenerChars.length);
	// Interning [eventgenerators]
	char[] eventgeneratorsChars = "eventgenerators".toCharArray();
	// eventgenerators here and eventgenerator further down are two independent entries.
	Intern_eventgenerators = symbolTable.getCharArray(eventgeneratorsChars, 0, eventgeneratorsChars.length);
	// Interning [microui]
	char[] microuiChars = "microui".toCharArray();
	Intern_microui = symbolTable.getCharArray(microuiChars, 0, microuiChars.length);
	// Interning [name]
	char[] nameChars = "name".toCharArray();
	Intern_name = symbolTable.getCharArray(nameChars, 0, nameChars.length);
	// Interning [pointer]
	char[] pointerChars = "pointer".toCharArray();
	Intern_pointer = symbolTable.getCharArray(pointerChars, 0, pointerChars.length);
	// Interning [priority]
	char[] priorityChars = "priority".toCharArray();
	Intern_priority = symbolTable.getCharArray(priorityChars, 0, priorityChars.length);
	// Interning [source]
	char[] sourceChars = "source".toCharArray();
	Intern_source = symbolTable.getCharArray(sourceChars, 0, sourceChars.length);
	// Interning [touch]
	char[] touchChars = "touch".toCharArray();
	Intern_touch = symbolTable.getCharArray(touchChars, 0, touchChars.length);
	// Interning [multitouch]
	char[] multitouchChars = "multitouch".toCharArray();
	// multitouch gets its own entry, distinct from touch.
	Intern_multitouch = symbolTable.getCharArray(multitouchChars, 0, multitouchChars.length);
	// Interning [value]
	char[] valueChars = "value".toCharArray();
	Intern_value = symbolTable.getCharArray(valueChars, 0, valueChars.length);
	// Interning [width]
	char[] widthChars = "width".toCharArray();
	Intern_width = symbolTable.getCharArray(widthChars, 0, widthChars.length);
	// Interning [maxpointers]
	char[] maxpointersChars = "maxpointers".toCharArray();
	Intern_maxpointers = symbolTable.getCharArray(maxpointersChars, 0, maxpointersChars.length);
	// Interning [array]
	char[] arrayChars = "array".toCharArray();
	Intern_array = symbolTable.getCharArray(arrayChars, 0, arrayChars.length);
	// Interning [elem]
	char[] elemChars = "elem".toCharArray();
	Intern_elem = symbolTable.getCharArray(elemChars, 0, elemChars.length);
	// Interning [states]
	char[] statesChars = "states".toCharArray();
	Intern_states = symbolTable.getCharArray(statesChars, 0, statesChars.length);
	// Interning [eventgenerator]
	char[] eventgeneratorChars = "eventgenerator".toCharArray();
	Intern_eventgenerator = symbolTable.getCharArray(eventgeneratorChars, 0, eventgeneratorChars.length);
	// Interning [numbers]
	char[] numbersChars = "numbers".toCharArray();
	// numbers is assigned before values although the fields are declared the other way round; the
	// order has no effect because each assignment stands alone.
	Intern_numbers = symbolTable.getCharArray(numbersChars, 0, numbersChars.length);
	// Interning [values]
	char[] valuesChars = "values".toCharArray();
	Intern_values = symbolTable.getCharArray(valuesChars, 0, valuesChars.length);
	// Interning [class]
	char[] classChars = "class".toCharArray();
	Intern_class = symbolTable.getCharArray(classChars, 0, classChars.length);
	// Interning [property]
	char[] propertyChars = "property".toCharArray();
	// Adding a keyword means one more field and one more pair of lines like these; nothing else in
	// this class refers to the fields.
	Intern_property = symbolTable.getCharArray(propertyChars, 0, propertyChars.length);
 }
}
