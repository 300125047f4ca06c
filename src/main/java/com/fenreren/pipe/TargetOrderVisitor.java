/*
 * Walks forward through the build: each target's tasks first to last, then the targets that depend
 * on it, taken from the inverted dependency table, instead of its own dependencies. attachPipe
 * replaces the current slot with a create-then-task sequence. pipeCount is reset for each sibling
 * target, so each branch creates its own pipes.
 */
package com.fenreren.pipe;

import com.fenreren.ant.model.Project;
import com.fenreren.ant.model.Target;
import com.fenreren.ant.util.TargetUtils;
import com.fenreren.xmltask.ast.CreatePipeTask;
import com.fenreren.xmltask.ast.Pipe;
import com.fenreren.xmltask.ast.SequentialTask;
import com.fenreren.xmltask.ast.Task;
import com.fenreren.xmltask.ast.XTarget;

import java.util.Hashtable;

/**
 * Walks the targets from the root targets and puts a pipe creation task
 * in front of each task that first uses a pipe.
 */
public class TargetOrderVisitor extends PipeVisitor {
	private Hashtable invertedDeps;
	private Task[] currentTasks;
	private int taskIndex;
	
	@Override
	public
	void visitProject(Project prj) {
		super.visitProject(prj);
		
		invertedDeps = TargetUtils.getInvertedDependencies(prj);
		final Target[] targets = TargetUtils.rootTargets(prj);
		visitTargets(targets);
	}
	
	private
	void visitTargets(Target[] targets) {
		final int oldPipeCount = pipeCount;
		{int i = targets.length; while (--i >= 0) {
			// Every sibling starts from the same recorded pipes: if targets B and C both first use
			// pipe p, each gets its own create task.
			pipeCount = oldPipeCount;
			targets[i].visitUsing(this);
		}}
	}
	
	@Override
	protected
	void attachPipe(Pipe file) {
		final Task oldTask = currentTasks[taskIndex];
		final SequentialTask sqTask = new SequentialTask();
		sqTask.tasks = new Task[] {
			new CreatePipeTask(file),
			oldTask,
		};
		currentTasks[taskIndex] = sqTask;
	}
	
	@Override
	protected
	void visitPipeFile(Pipe file) {
		super.visitPipeFile(file);
		
		file.parent.visitUsing(this);
	}
	
	@Override
	public
	void visitSequentialTask(SequentialTask task) {
		final Task[] oldCurrentTasks = currentTasks;
		final int oldTaskIndex = taskIndex;
		
		final Task[] tasks = currentTasks = task.tasks;
		final int length = tasks.length;
		taskIndex = -1;
		while (++taskIndex < length) {
			tasks[taskIndex].visitUsing(this);
		}
		
		currentTasks = oldCurrentTasks;
		taskIndex = oldTaskIndex;
	}
	
	@Override
	public
	void visitTarget(Target t) {}
	
	@Override
	public
	void visitXTarget(XTarget target) {
		// A target reached through two dependents is walked once, on the first path.
		if (isVisited(target)) return;
		target.tasks.visitUsing(this);
		final Target[] targets = (Target[]) invertedDeps.get(target);
		if (targets != null) visitTargets(targets);
		setVisited(target);
	}
}
