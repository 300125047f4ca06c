/*
 * Base of named AST elements; the static visit helper sends each element in an array to the same
 * visitor.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.pipe.XmlTaskVisitor;

public abstract class Element extends Node {
    public String name;

    public Element(String name) {
        this.name = name;
    }
    
    static public void visit(Element[] elements, XmlTaskVisitor visitor ) {
        // Counts down from the last index, so elements are visited in reverse array order; an
        // empty array visits nothing.
        for (int i = elements.length; --i >= 0; ) {
            elements[i].visitUsing( visitor);
        }
    }
    
}
