/*
 * Task node moving a source pipe into a destination pipe; visitors receive it through visitMove.
 */
package com.fenreren.xmltask.ast.tasks;

import com.fenreren.pipe.XmlTaskVisitor;
import com.fenreren.xmltask.ast.Pipe;
import com.fenreren.xmltask.ast.Task;

public class Move extends Task {
    public Pipe source;
    public Pipe dest;
    
    public Move(Pipe source, Pipe dest) {
        this.source = source;
        this.dest = dest;
        // la destination doit etre un repertoire
        if (dest == null || dest.isFile) {
            throw new AssertionError();
        }
    }
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitMove( this);
    }
}
