package com.fenreren.xmltask.ast;

import com.fenreren.ant.model.Task;
import com.fenreren.pipe.XmlTaskVisitor;

/** Tache appelant une tache ANT
 *
 */
public class AntTask extends Task2 {
    
    /**
     * The ANT task model wrapped by this node, handed to the visitor unchanged.
     */
    public Task task;
    
    public AntTask(Task task) {
        this.task = task;
    }
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitCallAntTask(this);
    }
}
