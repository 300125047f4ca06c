/*
 * Base of pipes: file or directory locations linked to a parent pipe, with isFile telling which
 * kind.
 */
package com.fenreren.xmltask.ast;

import static com.fenreren.ant.AntConstants.ANT_FILE_SEP_VALUE;

import com.fenreren.ant.model.ConcatValue;
import com.fenreren.ant.model.Value;

abstract public class Pipe extends Node {
    public boolean isFile;
    public Pipe parent;
    public Value simpleName;
    public Pipe(Pipe parent, Value name, boolean fileFlag) {
        this.parent = parent;
	this.simpleName = name;
	this.isFile = fileFlag;
    }
    
    public Value getValue() {
        // Recurses up the parents: for a chain a, b, c the value of c is the value of b, the file
        // separator, then c; subclass overrides end the recursion.
        return new ConcatValue( new Value[] { parent.getValue(), ANT_FILE_SEP_VALUE, simpleName} );
    }

}
