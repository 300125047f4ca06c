/*
 * Task holding child tasks in an array; the TaskList overload takes the array from the list's
 * getTasks result.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.xmltask.TaskList;

abstract public class TaskContainer extends Task {
    public Task[] tasks;
    
    
    public void setTasks( Task[] tasks) {
        this.tasks = tasks;
    }

    public void setTasks( TaskList tasks) {
        this.tasks = tasks.getTasks().tasks;
    }

}
