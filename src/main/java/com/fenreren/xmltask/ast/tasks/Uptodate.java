/*
 * Task node tying a property declaration to a target file pipe and a list of source pipes, as in
 * Ant's uptodate; it only stores the three parts and hands itself to visitUptodate.
 */
package com.fenreren.xmltask.ast.tasks;

import com.fenreren.ant.model.PropertyDeclaration;
import com.fenreren.pipe.XmlTaskVisitor;
import com.fenreren.xmltask.ast.Pipe;
import com.fenreren.xmltask.ast.PipeList;
import com.fenreren.xmltask.ast.Task;

public class Uptodate extends Task {
    public PropertyDeclaration property;
    public Pipe targetFile;
    public PipeList sources;
    
    public Uptodate(PropertyDeclaration property, Pipe targetFile, PipeList sources) {
        this.property = property;
        this.targetFile = targetFile;
        this.sources = sources;
    }
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitUptodate(this);
    }
    
}
