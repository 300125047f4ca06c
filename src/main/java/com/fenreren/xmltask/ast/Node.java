/*
 * Base of every AST node: subclasses dispatch themselves to a visitor, and toString renders a node
 * by running a fresh AntStringGenerator over it and returning that generator's string.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.pipe.XmlTaskVisitor;
import com.fenreren.xmltask.AntStringGenerator;

/** Pseudo-noeud de l'AST ant : hiérarchie des pipes, tache, target...
 *
 */
abstract public class Node {
    abstract public void visitUsing(XmlTaskVisitor taskVisitor);
 
    @Override
    public String toString() {
        AntStringGenerator antStringGenerator = new AntStringGenerator();
        visitUsing( antStringGenerator);
        return antStringGenerator.toString();
    }

}
