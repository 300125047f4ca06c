/*
 * Task node for an archive at a destination pipe, built from a list of directory pipes plus extra
 * filesets; Jar extends it, and each class overrides visitUsing so visitors tell them apart
 * through visitZip or visitJar.
 */
package com.fenreren.xmltask.ast.tasks;

import com.fenreren.pipe.XmlTaskVisitor;
import com.fenreren.xmltask.ast.Pipe;
import com.fenreren.xmltask.ast.PipeList;
import com.fenreren.xmltask.ast.Task;

public class Zip extends Task {
    public PipeList includeDirs;
    public Fileset[] extraEntries;
    public Pipe destFile;
    
    public Zip(PipeList includeDirs, Fileset[] extraEntries, Pipe destFile) {
        this.includeDirs = includeDirs;
        this.extraEntries = extraEntries;
        this.destFile = destFile;
    }
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitZip( this);
    }
}
