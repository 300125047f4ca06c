/*
 * Base walker for the pipe passes: it visits tasks, task elements and target dependencies, and
 * hands each newly seen pipe to the subclass through attachPipe. pipes[0..pipeCount] is a stack of
 * pipes already seen on the current path. Both subclasses save and restore pipeCount around
 * branches, so a pipe counts as seen only within the branch where it was recorded. visited holds
 * targets already walked. visitProject must run first because it creates both structures. Node
 * kinds that hold no pipes are ignored, and some model-level kinds throw.
 */
package com.fenreren.pipe;

import com.fenreren.ant.model.ConcatValue;
import com.fenreren.ant.model.FileSet;
import com.fenreren.ant.model.LiteralValue;
import com.fenreren.ant.model.PathElement;
import com.fenreren.ant.model.PathReference;
import com.fenreren.ant.model.Project;
import com.fenreren.ant.model.PropertyDeclaration;
import com.fenreren.ant.model.Target;
import com.fenreren.ant.model.Comment;
import com.fenreren.ant.model.IncludeExclude;
import com.fenreren.ant.model.IndirectValue;
import com.fenreren.ant.model.PathDeclaration;
import com.fenreren.ant.model.SequentialPath;
import com.fenreren.xmltask.ast.Attribute;
import com.fenreren.xmltask.ast.AntTask;
import com.fenreren.xmltask.ast.CharDataElement;
import com.fenreren.xmltask.ast.CreatePipeTask;
import com.fenreren.xmltask.ast.CustomAttribute;
import com.fenreren.xmltask.ast.CustomElement;
import com.fenreren.xmltask.ast.CustomTask;
import com.fenreren.xmltask.ast.DestroyPipeTask;
import com.fenreren.xmltask.ast.Element;
import com.fenreren.xmltask.ast.NewFilePipe;
import com.fenreren.xmltask.ast.ParallelTask;
import com.fenreren.xmltask.ast.Pipe;
import com.fenreren.xmltask.ast.PipeAttribute;
import com.fenreren.xmltask.ast.PipeList;
import com.fenreren.xmltask.ast.PipeListPathElement;
import com.fenreren.xmltask.ast.RefFilePipe;
import com.fenreren.xmltask.ast.TempFilePipe;
import com.fenreren.xmltask.ast.UsePipeTask;
import com.fenreren.xmltask.ast.XTarget;
import com.fenreren.xmltask.ast.tasks.Fileset;
import com.fenreren.xmltask.ast.tasks.Jar;
import com.fenreren.xmltask.ast.tasks.Javac;
import com.fenreren.xmltask.ast.tasks.Move;
import com.fenreren.xmltask.ast.tasks.Unzip;
import com.fenreren.xmltask.ast.tasks.Uptodate;
import com.fenreren.xmltask.ast.tasks.Zip;

import java.util.Hashtable;

public abstract class PipeVisitor implements XmlTaskVisitor {
	protected Pipe[] pipes;
	/**
	 * Index of the last recorded pipe, not a count: -1 means none.
	 */
	protected int pipeCount;
	protected Hashtable visited;
	
	protected abstract void attachPipe(Pipe file);
	
	protected
	void visitPipeFile(Pipe file) {
		// Identity check within the current span; a pipe already seen is neither attached nor
		// recorded again.
		if (containsPipe(file)) return;
		attachPipe(file);
		recordPipe(file);
	}
	
	protected
	boolean containsPipe(Pipe pipe) {
		// Starting at pipeCount + 1 and pre-decrementing scans indices pipeCount down to 0; with
		// pipeCount -1 no entry is read.
		int i = pipeCount + 1;
		while (--i >= 0) {
			if (pipes[i] == pipe) {
				return true;
			}
		}
		return false;
	}
	
	protected
	void recordPipe(Pipe pipe) {
		try {
			// The increment happens before the store, so when the array is full pipeCount already
			// equals its length: with 10 slots, pipeCount 9 becomes 10, the store fails, 10
			// entries go into a 20-slot array and the pipe lands at index 10.
			pipes[++pipeCount] = pipe;
		} catch (final ArrayIndexOutOfBoundsException aioobe) {
			System.arraycopy(pipes, 0, pipes = new Pipe[pipeCount * 2], 0, pipeCount);
			pipes[pipeCount] = pipe;
		}
	}
	
	
	
	public
	void visitPipeNewFile(NewFilePipe pipeFile) {
		visitPipeFile(pipeFile);
	}
	
	public
	void visitPipeTempFile(TempFilePipe pipeFile) {
		visitPipeFile(pipeFile);
	}
	
	public
	void visitPipeRefFile(RefFilePipe pipeFile) {
		// A referenced pipe with no parent is neither recorded nor attached.
		if (pipeFile.parent != null) {
			visitPipeFile(pipeFile);
		}
	}
	
	public
	void visitCreatePipe(CreatePipeTask task) {}
	
	public
	void visitDestroyPipe(DestroyPipeTask task) {}
	
	public
	void visitPipeFileset(Fileset fileset) {
		final Pipe[] dirs = fileset.dirs;
		{
			int i = dirs.length; while (--i >= 0) {
				dirs[i].visitUsing(this);
			}
		}
	}
	
	public
	void visitProject(Project prj) {
		// Resets all walk state, so the subclasses call this before walking a project.
		pipes = new Pipe[10];
		pipeCount = -1;
		visited = new Hashtable();
	}
	
	public
	void visitTarget(Target target) {
		final Target[] deps = target.dependencies;
		// Null dependencies end the walk here; an empty array does the same through the loop.
		if (deps == null) return;
		{
			int i = deps.length; while (--i >= 0) {
				deps[i].visitUsing(this);
			}
		}
	}
	
	public
	void visitPipeList(PipeList pipeList) {
		final Pipe[] pipes = pipeList.pipes;
		{int i = pipes.length; while (--i >= 0) {
				pipes[i].visitUsing(this);
			}
		}
	}
	
	public
	void visitPipeListPath(PipeListPathElement pipeListPath) {
		pipeListPath.pipeList.visitUsing(this);
	}
	
	public
	void visitUsePipeTask(UsePipeTask task) {
		task.pipe.visitUsing(this);
	}
	
	public
	void visitCustomTask(CustomTask task) {
		task.element.visitUsing(this);
	}
	
	public
	void visitCustomTask(com.fenreren.ant.model.CustomTask task) {
		// Model-level custom tasks, parallel tasks, and model attributes and elements throw
		// RuntimeException, so trees given to these visitors must hold only the task AST forms.
		throw new RuntimeException();
	}
	
	public
	void visitMove(Move task) {
		task.source.visitUsing(this);
		task.dest.visitUsing(this);
	}
	
	public
	void visitZip(Zip task) {
		task.includeDirs.visitUsing(this);
		
		final Fileset[] extraEntries = task.extraEntries;
		{
			int i = extraEntries.length; while (--i >= 0) {
				extraEntries[i].visitUsing(this);
			}
		}
		
		task.destFile.visitUsing(this);
	}
	
	public
	void visitUnzip(Unzip task) {
		task.zipFile.visitUsing(this);
		task.destDir.visitUsing(this);
	}
	
	public
	void visitJar(Jar task) {
		// A Jar is walked exactly as a Zip, so its includeDirs, extra entries and destFile are its
		// pipe sources.
		visitZip(task);
	}
	
	public
	void visitJavac(Javac task) {
		task.sourcepath.visitUsing(this);
		task.classpath.visitUsing(this);
		task.bootclasspath.visitUsing(this);
		task.destDir.visitUsing(this);
	}
	
	public
	void visitParallelTask(ParallelTask task) {
		throw new RuntimeException();
	}
	
	
	public void visitAttribute(com.fenreren.ant.model.Attribute att) {
		throw new RuntimeException();
	}
	
	public void visitElement(com.fenreren.ant.model.Element element) {
		throw new RuntimeException();
	}
	
	public void visitCustomElement(CustomElement element) {
		// Null attribute or element lists are skipped.
		if (element.attributes != null) {
			Attribute.visit(element.attributes, this);
		}
		if (element.elements != null) {
			Element.visit(element.elements, this);
		}
	}
	
	public void visitCustomAttribute(CustomAttribute att) {}
	
	public void visitPipeAttribute(PipeAttribute att) {
		att.pipe.visitUsing(this);
	}

	public boolean isVisited(Target target) {
		// Lookup uses the target's equals and hashCode as Hashtable does; the stored value is the
		// target itself.
		return visited.get(target) != null;
	}
	
	public void setVisited(XTarget pt) {
		visited.put(pt, pt);
	}
	
	public void visitCallAntTask(AntTask task) {}
	
	
	/**
	 * The leaf visits below do nothing, so these nodes add no pipes.
	 */
	public void visitCharDataElement(CharDataElement element) {}
	public void visitComment(Comment comment) {}
	
	
	public void visitIncludeExclude(IncludeExclude ie) {}
	
	public void visitIndirectValue(IndirectValue value) {}
	public void visitConcatValue(ConcatValue value) {}
	public void visitHardValue(LiteralValue value) {}

	public void visitFileset(FileSet fileset) {}
	public void visitPropertyDeclaration(PropertyDeclaration declaration) {}
	
	public void visitSequentialPath(SequentialPath path) {}
	public void visitPathDeclaration(PathDeclaration declaration) {}
	public void visitPathReference(PathReference reference) {}
	public void visitPathElement(PathElement element) {}

	public void visitUptodate(Uptodate uptodate) {}
}
