/*
 * Walks the build backwards from the terminal targets, each target's tasks last to first, so that
 * every pipe met is destroyed after its last use. With injectPipes set, pipes are only gathered
 * during the walk, and each terminal target then gets one destroy task per gathered pipe appended.
 * Otherwise the task where a pipe is first met is wrapped, through currentTasks and taskIndex,
 * with a destroy right after it.
 */
package com.fenreren.pipe;

import com.fenreren.ant.model.Project;
import com.fenreren.ant.model.Target;
import com.fenreren.ant.util.TargetUtils;
import com.fenreren.xmltask.ast.DestroyPipeTask;
import com.fenreren.xmltask.ast.Pipe;
import com.fenreren.xmltask.ast.SequentialTask;
import com.fenreren.xmltask.ast.Task;
import com.fenreren.xmltask.ast.XTarget;

import java.util.ArrayList;

public class PipeInjector extends PipeVisitor {
	/**
	 * Gathered pipes, each held once, in the order first met.
	 */
	private ArrayList pipeList = new ArrayList();
	private XTarget currentTarget;
	private Task[] currentTasks;
	private int taskIndex;
	
	// when set, every pipe is destroyed at the end of each terminal target
	private static boolean injectPipes = true;
	
	@Override
	public
	void visitProject(Project prj) {
		super.visitProject(prj);
		
		final Target[] targets = TargetUtils.terminalTargets(prj);
		{int i = targets.length; while (--i >= 0) {
			targets[i].visitUsing(this);
		}}
		
		if (injectPipes) {
			final int npipes = pipeList.size();
			final Pipe[] pipes = new Pipe[npipes];
			pipeList.toArray(pipes);
			{int i = targets.length; while (--i >= 0) {
				// Every terminal target must be an XTarget, else this cast throws.
				final XTarget target = (XTarget) targets[i];
				final ArrayList list = new ArrayList();
				final Task[] tasks = target.tasks.tasks;
				final int length = tasks.length;
				{int j = -1; while (++j < length) {
					list.add(tasks[j]);
				}}
				{int j = -1; while (++j < npipes) {
					// With two pipes, tasks [a, b] become [a, b, destroy p1, destroy p2].
					list.add(new DestroyPipeTask(pipes[j]));
				}}
				final Task[] newTasks = new Task[list.size()];
				list.toArray(newTasks);
				target.tasks.setTasks(newTasks);
			}}
		}
	}
	
	@Override
	protected
	void attachPipe(Pipe file) {
		if (injectPipes) {
			if (!pipeList.contains(file)) {
				pipeList.add(file);
			}
		} else {
			final SequentialTask sqTask = new SequentialTask();
			sqTask.tasks = new Task[] {
				currentTask(),
				new DestroyPipeTask(file),
			};
			currentTasks[taskIndex] = sqTask;
		}
	}
	
	@Override
	public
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
		taskIndex = tasks.length;
		// Reverse order makes the first task that shows a pipe its last user in this list.
		while (--taskIndex >= 0) {
			tasks[taskIndex].visitUsing(this);
		}
		
		currentTasks = oldCurrentTasks;
		taskIndex = oldTaskIndex;
	}
	
	@Override
	public
	void visitXTarget(XTarget target) {
		if (isVisited(target)) return;

		final XTarget oldTarget = currentTarget;
		currentTarget = target;
		
		// Restoring pipeCount afterwards keeps pipes recorded in this target from counting as seen
		// in the next sibling.
		final int oldPipeCount = pipeCount;
		target.tasks.visitUsing(this);
		visitTarget(target);
		setVisited(target);
		pipeCount = oldPipeCount;
		
		currentTarget = oldTarget;
	}

	public Task currentTask() {
		return currentTasks[taskIndex];
	}
}
