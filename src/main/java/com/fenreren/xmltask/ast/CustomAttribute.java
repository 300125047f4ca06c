/*
 * Named attribute whose content is an Ant model Value; visitors read its name and value after
 * dispatch through visitCustomAttribute.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.ant.model.Value;
import com.fenreren.pipe.XmlTaskVisitor;

public class CustomAttribute extends Attribute {
    public Value value;
    
    public CustomAttribute(String name, Value value) {
        super( name);
        this.value = value;
    }
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitCustomAttribute( this);
    }
}
