/*
 * Task node for a set of files taken from several directory pipes, with include and exclude data
 * kept as raw char arrays; visitors receive it through visitPipeFileset.
 */
package com.fenreren.xmltask.ast.tasks;

import com.fenreren.pipe.XmlTaskVisitor;
import com.fenreren.xmltask.ast.Pipe;
import com.fenreren.xmltask.ast.Task;

public class Fileset extends Task {
    public Pipe[] dirs;

    public char[] includes;
    public char[] excludes;

    public Fileset(Pipe[] dirs, char[] includes, char[] excludes) {
        this.dirs = dirs;
        this.includes = includes;
        this.excludes = excludes;
    }
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitPipeFileset( this);
    }
}
