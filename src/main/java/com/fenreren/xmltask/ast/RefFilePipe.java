/*
 * Pipe that refers to an existing location, either relative to a parent pipe or, with no parent,
 * standing as a root whose value is its own name.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.ant.model.LiteralValue;
import com.fenreren.ant.model.Value;
import com.fenreren.pipe.XmlTaskVisitor;

public class RefFilePipe extends Pipe {
    public RefFilePipe(Pipe parent, Value name, boolean fileFlag) {
        super(parent, name, fileFlag);
    }

    public RefFilePipe(Value name, boolean fileFlag) {
        this( null, name, fileFlag);

    }

    public RefFilePipe(String name, boolean fileFlag) {
        this( null, new LiteralValue( name), fileFlag);

    }

    
    
    @Override
    public Value getValue() {
        // With no parent the name is the whole value, so a pipe built from "lib" yields just lib;
        // with a parent it falls back to parent value, separator and name.
        return (parent == null) ? simpleName : super.getValue();
    }
     
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitPipeRefFile(this);
    }
    
}
