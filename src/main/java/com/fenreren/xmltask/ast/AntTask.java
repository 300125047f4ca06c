package com.fenreren.xmltask.ast;

import com.fenreren.pipe.XmlTaskVisitor;

/** Tache appelant une tache ANT
 *
 */
public class AntTask extends Task2 {
    
    /**
     * The ANT task model wrapped by this node, handed to the visitor unchanged.
     */
    public com.fenreren.ant.model.Task2 task;
    
    public AntTask(com.fenreren.ant.model.Task2 task) {
        this.task = task;
    }
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitCallAntTask(this);
    }
}
