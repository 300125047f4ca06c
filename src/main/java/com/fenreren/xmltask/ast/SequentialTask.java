/*
 * Task container whose child tasks, held in the inherited array, a visitor handles through
 * visitSequentialTask.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.pipe.XmlTaskVisitor;

public class SequentialTask extends TaskContainer {


    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitSequentialTask( this);
    }

}
