/*
 * Wraps an Ant model task as an AST task node, so a visitor reaches it through visitCallAntTask.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.pipe.XmlTaskVisitor;

/** Tache appelant une tache ANT
 *
 */
public class AntTask extends Task {
    
    public com.fenreren.ant.model.Task task;
    
    public AntTask(com.fenreren.ant.model.Task task) {
        this.task = task;
    }
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitCallAntTask(this);
    }
}
