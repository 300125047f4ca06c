/*
 * Task node that names a pipe to create; it only stores the pipe and hands itself to
 * visitCreatePipe.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.pipe.XmlTaskVisitor;

public class CreatePipeTask extends Task {
    public Pipe pipe;
    
    public CreatePipeTask(Pipe pipe) {
        this.pipe = pipe;
    }
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitCreatePipe( this);
    }
}
