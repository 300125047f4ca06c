/*
 * Renders the pipe and task model, and the Ant values inside it, as indented plain text in the
 * buffer inherited from StringXmlGenerator, with toString returning the result. Task and pipe
 * visits such as visitZip write an upper-case label and then descend into their parts through
 * visitUsing, which calls back into this visitor. Layout follows a shared protocol: tasks like zip
 * or javac open with indentAndNewLine and close with outdent, which lowers the level without
 * writing anything. The separator that visitSequentialTask or visitPipeList writes between items
 * then lands at the outer depth. Values render as literal text, ${...} indirections and
 * concatenations.
 */
package com.fenreren.xmltask;

import com.fenreren.ant.model.Attribute;
import com.fenreren.ant.model.Comment;
import com.fenreren.ant.model.ConcatValue;
import com.fenreren.xml.StringXmlGenerator;
import com.fenreren.ant.model.Element;
import com.fenreren.ant.model.FileSet;
import com.fenreren.ant.model.IncludeExclude;
import com.fenreren.ant.model.IndirectValue;
import com.fenreren.ant.model.LiteralValue;
import com.fenreren.ant.model.PathDeclaration;
import com.fenreren.ant.model.PathElement;
import com.fenreren.ant.model.PathReference;
import com.fenreren.ant.model.Project;
import com.fenreren.ant.model.PropertyDeclaration;
import com.fenreren.ant.model.SequentialPath;
import com.fenreren.ant.model.Target;
import com.fenreren.ant.model.Value;
import com.fenreren.pipe.XmlTaskVisitor;
import com.fenreren.xmltask.ast.CreatePipeTask;
import com.fenreren.xmltask.ast.CustomAttribute;
import com.fenreren.xmltask.ast.CustomElement;
import com.fenreren.xmltask.ast.CustomTask;
import com.fenreren.xmltask.ast.DestroyPipeTask;
import com.fenreren.xmltask.ast.ParallelTask;
import com.fenreren.xmltask.ast.Pipe;
import com.fenreren.xmltask.ast.PipeAttribute;
import com.fenreren.xmltask.ast.PipeList;
import com.fenreren.xmltask.ast.PipeListPathElement;
import com.fenreren.xmltask.ast.NewFilePipe;
import com.fenreren.xmltask.ast.RefFilePipe;
import com.fenreren.xmltask.ast.TempFilePipe;
import com.fenreren.xmltask.ast.SequentialTask;
import com.fenreren.xmltask.ast.Task;
import com.fenreren.xmltask.ast.UsePipeTask;
import com.fenreren.xmltask.ast.XTarget;
import com.fenreren.xmltask.ast.AntTask;
import com.fenreren.xmltask.ast.CharDataElement;
import com.fenreren.xmltask.ast.tasks.Fileset;
import com.fenreren.xmltask.ast.tasks.Jar;
import com.fenreren.xmltask.ast.tasks.Javac;
import com.fenreren.xmltask.ast.tasks.Move;
import com.fenreren.xmltask.ast.tasks.Unzip;
import com.fenreren.xmltask.ast.tasks.Uptodate;
import com.fenreren.xmltask.ast.tasks.Zip;

public class AntStringGenerator extends StringXmlGenerator implements XmlTaskVisitor {

    public void visitCreatePipe(CreatePipeTask aCreatePipeTask) {
        buffer.append("CREATE_PIPE");
        indentAndNewLine();
        aCreatePipeTask.pipe.visitUsing(this);
        // Only lowers the level; the next item's separator, written by the enclosing list, starts
        // at the outer depth.
        outdent();
    }

    public void visitDestroyPipe(DestroyPipeTask aDestroyPipeTask) {
        buffer.append("DESTROY_PIPE");
        indentAndNewLine();
        aDestroyPipeTask.pipe.visitUsing(this);
        outdent();
    }

    public void visitCustomTask(CustomTask aCustomTask) {
        buffer.append("XAntToStringGenerator.visitFinalTask()");
    }

    public void visitJar(Jar aJar) {
        buffer.append("JAR");
        // The zip rendering follows directly, so a jar's text begins JARZIP and continues with the
        // zip's includes and destfile lines.
        visitZip(aJar);
    }

    public void visitJavac(Javac aJavacFinalTask) {
        buffer.append("JAVAC");
        indentAndNewLine();

        buffer.append("sourcepath");
        // The source path follows its label on the same line, while the classpath and destdir
        // values each start on a new line below their label.
        aJavacFinalTask.sourcepath.visitUsing(this);
        newLine();

        buffer.append("classpath");
        newLine();
        aJavacFinalTask.classpath.visitUsing(this);

        buffer.append("destdir");
        newLine();
        aJavacFinalTask.destDir.visitUsing(this);

        outdent();
    }


    public void visitParallelTask(ParallelTask aParallelTask) {
        buffer.append("XAntToStringGenerator.visitParallelTask()");
    }

    public void visitPipeList(PipeList aPipeList) {
        Pipe[] pipes = aPipeList.pipes;
        int i = -1, n = pipes.length;
        while (++i < n) {
            pipes[i].visitUsing(this);
            // Separators go only between pipes, so three pipes get two newLine calls and the last
            // pipe leaves the line open for the caller.
            if (i < n-1)
                newLine();
        }
    }

    /**
     * Writes the parent in brackets, then the simple name; a parent rendering as build with the
     * name out.jar gives [build]/out.jar.
     */
    protected void writePipeRef(Pipe aPipe) {
        buffer.append('[');
        aPipe.parent.visitUsing(this);
        buffer.append(']').append('/'); 
        aPipe.simpleName.visitUsing(this);
    }

    public void visitPipeNewFile(NewFilePipe aNewFilePipe) {
        buffer.append("PIPE_NEW");
        writePipeRef(aNewFilePipe);
    }

    public void visitPipeTempFile(TempFilePipe pipe) {
        buffer.append("PIPE_TEMP");
        writePipeRef(pipe);
        // The property name sits on its own indented line. outdentAndNewLine then ends on a fresh
        // line at the outer depth instead of leaving the line to the caller.
        indentAndNewLine();
        buffer.append("property=");
        pipe.propertyName().visitUsing(this);
        outdentAndNewLine();
    }

    public void visitSequentialTask(SequentialTask aSuperTasks) {
        Task[] tasks = aSuperTasks.tasks;
        // Tasks are joined the same way as pipes in visitPipeList. An empty array writes nothing,
        // and the array must be non-null.
        int i = -1, n = tasks.length;
        while (++i < n) {
            tasks[i].visitUsing(this);
            if (i < n-1)
                newLine();
        }

    }

    public void visitUsePipeTask(UsePipeTask aPipeTask) {
        buffer.append("USE_PIPE");
        indentAndNewLine();
        aPipeTask.pipe.visitUsing(this);
        // Like visitPipeTempFile, this closes on a new line at the outer depth.
        outdentAndNewLine();
    }

    public void visitXTarget(XTarget aXTarget) {
        buffer.append("XTARGET [").append(aXTarget.name).append(']');
        // Null dependencies drop the whole clause, while an empty array writes depends = () with
        // nothing inside.
        if (aXTarget.dependencies != null) {
            buffer.append(" depends = (");
            // Counting down from the length lists dependencies from last to first, with a comma
            // after each one except the last written; for a, b, c the text is c, b, a.
            int i = aXTarget.dependencies.length;
            while (--i >= 0) {
                buffer.append(aXTarget.dependencies[i].name);
                if (i > 0) buffer.append(", ");
            }
            buffer.append(")");
        }
        // The task text follows the header or the closing parenthesis with no separator.
        aXTarget.tasks.visitUsing(this);
    }

    public void visitAttribute(Attribute anAttribute) {
        buffer.append("XAntToStringGenerator.visitAttribute()");
    }

    public void visitComment(Comment aComment) {
        // Do nothing
    }

    public void visitConcatValue(ConcatValue aConcatValue) {
        // Values are written back to back, so a literal lib followed by an indirection to dir
        // gives lib${dir}.
        Value[] values = aConcatValue.elements;
        int i = -1, n = values.length;
        while (++i < n)
            values[i].visitUsing(this);
    }

    public void visitCustomTask(com.fenreren.ant.model.CustomTask aCustomAntTask) {
        buffer.append("XAntToStringGenerator.visitCustomTask()");
    }

    public void visitElement(Element anElement) {
        buffer.append("XAntToStringGenerator.visitElement()");
    }

    public void visitFileset(FileSet aFileset) {
        buffer.append("XAntToStringGenerator.visitFileset()");
    }

    public void visitHardValue(LiteralValue anHardValue) {
        // Literal text is appended as is, without the escaping that generateXmlChars applies.
        buffer.append(anHardValue.value);
    }

    public void visitIncludeExclude(IncludeExclude anIncludeExclude) {
        buffer.append("XAntToStringGenerator.visitIncludeExclude()");
    }

    public void visitIndirectValue(IndirectValue anIndirectValue) {
        // The indirection is itself a value, so nested indirections nest their braces, as in
        // ${a${b}}.
        buffer.append("${");
        anIndirectValue.indirection.visitUsing(this);
        buffer.append("}");
    }

    public void visitPathDeclaration(PathDeclaration anPathDeclaration) {
        buffer.append("XAntToStringGenerator.visitPathDeclaration()");
    }

    public void visitPathElement(PathElement anPathElement) {
        buffer.append("XAntToStringGenerator.visitPathElement()");
    }

    public void visitPathReference(PathReference anPathReference) {
        buffer.append("XAntToStringGenerator.visitPathReference()");
    }

    public void visitProject(Project aProject) {
        // Do nothing
    }

    public void visitPropertyDeclaration(PropertyDeclaration aPropertyDeclaration) {
        buffer.append("XAntToStringGenerator.visitPropertyDeclaration()");
    }

    public void visitSequentialPath(SequentialPath aSequentialPath) {
        buffer.append("XAntToStringGenerator.visitSequentialPath()");
    }

    public void visitTarget(Target aTarget) {
        buffer.append("XAntToStringGenerator.visitTarget()");
    }

	public void visitPipeRefFile(RefFilePipe refFile) {
        buffer.append("PIPE_REF");
        // A reference without a parent prints just its value; one with a parent uses the bracketed
        // parent/name form.
        if (refFile.parent == null)
        	refFile.getValue().visitUsing(this);
        else
        	writePipeRef(refFile);
	}

	public void visitZip(Zip zip) {
        buffer.append("ZIP");
        indentAndNewLine();

        buffer.append("includes");
        zip.includeDirs.visitUsing(this);
        newLine();

        buffer.append("destfile");
        zip.destFile.visitUsing(this);

        outdent();
		
	}

	public void visitUnzip(Unzip unzip) {
        buffer.append("UNZIP");
        indentAndNewLine();

        buffer.append("zipFile");
        unzip.zipFile.visitUsing(this);
        newLine();
        buffer.append("destDir");
        unzip.destDir.visitUsing(this);

        outdent();
	}

	public void visitMove(Move move) {
        buffer.append("MOVE");
        indentAndNewLine();
        // Source and destination share one indented line, joined by an arrow.
        move.source.visitUsing(this);
        buffer.append(" -> ");
        move.dest.visitUsing(this);
        outdent();
	}

	public void visitPipeFileset(Fileset fileset) {
        buffer.append("TODO XAntToStringGenerator.visitPipeFileset()");
	}

	public void visitCustomElement(CustomElement customElement) {
        buffer.append("TODO XAntToStringGenerator.visitCustomElement()");
	}

	public void visitPipeListPath(PipeListPathElement pipeListPathElement) {
        buffer.append("TODO XAntToStringGenerator.visitPipeListPath()");
	}

	public void visitCustomAttribute(CustomAttribute customAttribute) {
        buffer.append("TODO XAntToStringGenerator.visitCustomAttribute()");
	}

	public void visitPipeAttribute(PipeAttribute pipeAttribute) {
        buffer.append("TODO XAntToStringGenerator.visitPipeAttribute()");
	}

	public void visitCallAntTask(AntTask antTask) {
        buffer.append("TODO XAntToStringGenerator.visitCustomAntTask()");
	}

	public void visitCharDataElement(CharDataElement charDataElement) {
        buffer.append("TODO XAntToStringGenerator.visitCharDataElement()");
	}

	public void visitUptodate(Uptodate uptodate) {
        buffer.append("UPTODATE");
        // Property, target file and sources each get their own indented line, with a space after
        // each label.
        indentAndNewLine();
        buffer.append("property ");
        uptodate.property.visitUsing(this);
        newLine();
        buffer.append("target ");
        uptodate.targetFile.visitUsing(this);
        newLine();
        buffer.append("sources ");
        uptodate.sources.visitUsing(this);
        outdent();
        
	}

}
