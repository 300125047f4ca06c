/*
 * Task node wrapping a CustomElement, so any named element can stand as a task; visitors receive
 * it through visitCustomTask.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.pipe.XmlTaskVisitor;

public class CustomTask extends Task {
    public CustomElement element;
    
    public CustomTask(CustomElement element) {
        this.element = element;
    }
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitCustomTask( this);
    }
}
