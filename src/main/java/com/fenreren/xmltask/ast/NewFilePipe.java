/*
 * Pipe for a new location under a parent; its inherited getValue calls parent.getValue, so the
 * parent must not be null.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.ant.model.Value;
import com.fenreren.pipe.XmlTaskVisitor;

public class NewFilePipe extends Pipe {
    
    public NewFilePipe(Pipe parent, Value name, boolean fileFlag) {
        super(parent, name, fileFlag);
    }
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitPipeNewFile(this);
    }
}
