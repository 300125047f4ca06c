/*
 * Node grouping several pipes; the single-pipe constructor wraps its argument in a one-element
 * array, and visitors receive it through visitPipeList.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.pipe.XmlTaskVisitor;

public class PipeList extends Node {
    public Pipe[] pipes;

  
    public PipeList( Pipe pipe) {
        this( new Pipe[]{ pipe});
    }
                     

    public PipeList( Pipe[] pipes) {
        this.pipes =pipes;
    }

    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitPipeList( this);
    }

}
