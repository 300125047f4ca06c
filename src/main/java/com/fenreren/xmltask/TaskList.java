/*
 * Collects tasks in insertion order and packs them into a new SequentialTask whose tasks array has
 * exactly the collected size, ready for visitSequentialTask.
 */
package com.fenreren.xmltask;

import com.fenreren.xmltask.ast.SequentialTask;
import com.fenreren.xmltask.ast.Task;

import java.util.ArrayList;

public class TaskList extends ArrayList {

    public TaskList() {
    }

    public void add(Task task) {
        super.add(task);
    }

    public SequentialTask getTasks() {
        Task[] tasks = new Task[size()];
        toArray(tasks);

        SequentialTask superTasks = new SequentialTask();
        superTasks.tasks = tasks;

        return superTasks;
    }

}
