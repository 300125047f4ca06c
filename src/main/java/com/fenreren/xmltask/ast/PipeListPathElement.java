/*
 * Element whose name comes from the attrName argument and whose content is a PipeList, so a list
 * of pipes forms an Ant path element; dispatched through visitPipeListPath.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.pipe.XmlTaskVisitor;

/** Element path ANT constitue d'une liste de pipes
 */
public class PipeListPathElement extends Element {
    public PipeList pipeList;
    public PipeListPathElement(String attrName, PipeList pipeList) {
        super( attrName);
        this.pipeList = pipeList;
    }
    
        @Override
        public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitPipeListPath( this);
    }

}
