/*
 * Named element with child attribute and element arrays, which the constructor leaves null;
 * visitors receive it through visitCustomElement.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.pipe.XmlTaskVisitor;

public class CustomElement extends Element {
    public Attribute[] attributes;
    public Element[] elements;
    
    public CustomElement(String name) {
        super( name);
    }
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitCustomElement( this);
    }
}
