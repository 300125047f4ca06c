/*
 * Task node that names a pipe to destroy; it only stores the pipe and hands itself to
 * visitDestroyPipe.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.pipe.XmlTaskVisitor;

public class DestroyPipeTask extends Task {
    public Pipe pipe;
    
    public DestroyPipeTask(Pipe pipe) {
        this.pipe = pipe;
    }
    
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitDestroyPipe( this);
    }
    
}
