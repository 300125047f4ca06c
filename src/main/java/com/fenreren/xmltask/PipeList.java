package com.fenreren.xmltask;

import com.fenreren.xmltask.ast.Pipe;

import java.util.ArrayList;

/**
 * Collects pipes one at a time and turns them into a com.fenreren.xmltask.ast.PipeList of exactly the
 * added size.
 */
public class PipeList extends ArrayList {

    public PipeList() {
    }

    public void add(Pipe pipe) {
        super.add(pipe);
    }

    public void add(com.fenreren.xmltask.ast.PipeList aList) {
        add(aList.pipes);
    }
    
    /**
     * Appends in array order; a null array throws before anything is added.
     */
    public void add(Pipe[] pipes) {
    	int i = -1;
    	while (++i < pipes.length)
    		add(pipes[i]);
    }

    public com.fenreren.xmltask.ast.PipeList getPipes() {
        Pipe[] pipes = new Pipe[size()];
        toArray(pipes);

        com.fenreren.xmltask.ast.PipeList pipeList = new com.fenreren.xmltask.ast.PipeList(pipes);
        return pipeList;
    }

}
