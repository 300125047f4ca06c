/*
 * Task container whose child tasks a visitor handles through visitParallelTask.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.pipe.XmlTaskVisitor;

public class ParallelTask extends TaskContainer {

    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitParallelTask( this);
    }

}
