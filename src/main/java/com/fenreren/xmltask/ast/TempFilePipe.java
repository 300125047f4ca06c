/*
 * Pipe whose location is held in a generated property instead of a fixed name; visitors receive it
 * through visitPipeTempFile.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.ant.model.IndirectValue;
import com.fenreren.ant.model.Value;
import com.fenreren.pipe.XmlTaskVisitor;

public class TempFilePipe extends Pipe {
    
    public IndirectValue propertyAccess;
    public TempFilePipe(BuildContext buildContext, Pipe parent, boolean fileFlag) {
        // simpleName starts as null and is set below once the property name exists.
        super(parent, null, fileFlag);
        // Each instance takes a new name from the shared context, such as tmp3, read through an
        // IndirectValue.
        Value propertyName = buildContext.newUniqueName();
        propertyAccess = new IndirectValue(propertyName);
        simpleName = propertyAccess;
    }
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitPipeTempFile( this);
    }
    
    public Value propertyName() {
        return propertyAccess.indirection;
    }
    
    @Override
    public Value getValue() {
        // Returns the property access alone and skips the parent, so the path is whatever that
        // property holds.
        return propertyAccess;
    }
}
