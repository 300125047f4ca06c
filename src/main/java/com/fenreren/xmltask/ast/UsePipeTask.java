/*
 * Task node holding a pipe to be used; it only stores the pipe and hands itself to
 * visitUsePipeTask.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.pipe.XmlTaskVisitor;

public class UsePipeTask extends Task {
    public Pipe pipe;
    
    public UsePipeTask(Pipe pipe) {
        this.pipe = pipe;
    }
    
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitUsePipeTask( this);
    }
    
    
}
