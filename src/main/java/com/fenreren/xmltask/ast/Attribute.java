/*
 * Base of named attributes on AST elements; the static visit helper sends each attribute in an
 * array to the same visitor.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.pipe.XmlTaskVisitor;

public abstract class Attribute extends Node {
    public String name;

    public Attribute(String name) {
        this.name = name;
    }
    
    static public void visit(Attribute[] attributes, XmlTaskVisitor visitor ) {
        // The index starts at the length and is decremented before use, so attributes are visited
        // last to first; an empty array visits nothing.
        for (int i = attributes.length; --i >= 0; ) {
            attributes[i].visitUsing( visitor);
        }
    }
    
}
