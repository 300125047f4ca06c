/*
 * Task node extracting an archive pipe into a directory pipe; both fields are final and set only
 * after the check below.
 */
package com.fenreren.xmltask.ast.tasks;

import com.fenreren.pipe.XmlTaskVisitor;
import com.fenreren.xmltask.ast.Pipe;
import com.fenreren.xmltask.ast.Task;

public class Unzip extends Task {
    public final Pipe zipFile;
    public final Pipe destDir;

    public Unzip(Pipe zipFile, Pipe destDir) {
        // Accepts only a file as archive and a non-file as destination, such as an archive file
        // into a folder; any other pair throws IllegalArgumentException, and a null pipe throws
        // NullPointerException here.
        if (zipFile.isFile && !destDir.isFile) {
            this.zipFile = zipFile;
            this.destDir = destDir;
        } else {
            throw new IllegalArgumentException();
        }
    }
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitUnzip( this);
    }

}
