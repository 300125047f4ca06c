/*
 * Attribute whose content is a pipe rather than a plain Value; visitors read the pipe after
 * dispatch through visitPipeAttribute.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.pipe.XmlTaskVisitor;

public class PipeAttribute extends Attribute {
    public Pipe pipe;
    
    public PipeAttribute(String name, Pipe pipe) {
        super( name);
        this.pipe = pipe;
    }
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitPipeAttribute( this);
    }
    
}
