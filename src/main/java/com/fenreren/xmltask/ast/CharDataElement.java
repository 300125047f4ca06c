/*
 * Element node holding raw character data; it has no name, so super gets null, and visitors
 * receive it through visitCharDataElement.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.pipe.XmlTaskVisitor;

public class CharDataElement extends Element {
    
    public char[] rawData;
    public CharDataElement(char[] rawData) {
        super( null);
        this.rawData = rawData;
    }
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitCharDataElement( this);
    }
}
