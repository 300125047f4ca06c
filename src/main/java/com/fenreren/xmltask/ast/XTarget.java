/*
 * Ant target with a SequentialTask body; when visited it casts the ProjectVisitor to
 * XmlTaskVisitor, so any other visitor type throws ClassCastException.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.ant.ProjectVisitor;
import com.fenreren.ant.model.Target;
import com.fenreren.pipe.XmlTaskVisitor;

public class XTarget extends Target {
    
    public SequentialTask tasks;
    
    public XTarget(String name, String depends) {
        super( name, depends);
    }
    

    
    @Override
    public void visitUsing(ProjectVisitor projectVisitor) {
        ((XmlTaskVisitor)projectVisitor).visitXTarget( this);
    }
    
}
