/*
 * Declares one visit callback per node kind of the build task tree. It extends the project
 * visitor, so a single implementation such as XmlBuildWriter can walk both project-level and
 * task-level nodes. Nodes reach their callback through their own visitUsing.
 */
package com.fenreren.pipe;

import com.fenreren.ant.ProjectVisitor;
import com.fenreren.xmltask.ast.AntTask;
import com.fenreren.xmltask.ast.CharDataElement;
import com.fenreren.xmltask.ast.CreatePipeTask;
import com.fenreren.xmltask.ast.CustomAttribute;
import com.fenreren.xmltask.ast.CustomElement;
import com.fenreren.xmltask.ast.CustomTask;
import com.fenreren.xmltask.ast.DestroyPipeTask;
import com.fenreren.xmltask.ast.ParallelTask;
import com.fenreren.xmltask.ast.PipeAttribute;
import com.fenreren.xmltask.ast.PipeList;
import com.fenreren.xmltask.ast.PipeListPathElement;
import com.fenreren.xmltask.ast.NewFilePipe;
import com.fenreren.xmltask.ast.RefFilePipe;
import com.fenreren.xmltask.ast.TempFilePipe;
import com.fenreren.xmltask.ast.SequentialTask;
import com.fenreren.xmltask.ast.UsePipeTask;
import com.fenreren.xmltask.ast.XTarget;
import com.fenreren.xmltask.ast.tasks.Fileset;
import com.fenreren.xmltask.ast.tasks.Jar;
import com.fenreren.xmltask.ast.tasks.Javac;
import com.fenreren.xmltask.ast.tasks.Move;
import com.fenreren.xmltask.ast.tasks.Unzip;
import com.fenreren.xmltask.ast.tasks.Uptodate;
import com.fenreren.xmltask.ast.tasks.Zip;

public interface XmlTaskVisitor extends ProjectVisitor
{
    void visitSequentialTask(SequentialTask tasks);
    
    void visitParallelTask(ParallelTask task);

    void visitCustomTask(CustomTask task);

    void visitJavac(Javac jv);
        
    void visitPipeTempFile(TempFilePipe tfp);

    void visitJar(Jar jr);
    
    void visitUptodate(Uptodate uptodate);
    
    void visitPipeList(PipeList pipeList);
    
    // Targets
    void visitXTarget(XTarget target);

    /**
     * In XmlBuildWriter, the create and destroy callbacks bracket a visit of the same pipe node,
     * so the pipe callbacks can emit setup or cleanup output.
     */
    void visitCreatePipe(CreatePipeTask createPipeTask);
    void visitDestroyPipe(DestroyPipeTask dpt);
    void visitPipeNewFile(NewFilePipe pipe);
    void visitUsePipeTask(UsePipeTask uf);
    void visitPipeRefFile(RefFilePipe pipe);
    void visitZip(Zip zp);
    void visitUnzip(Unzip unzip);

    void visitMove(Move move);  // "Copy To"

    /**
     * XmlBuildWriter expands this into one file set per directory, sharing one include and exclude
     * pattern array.
     */
    void visitPipeFileset(Fileset fileset);

    void visitCustomElement(CustomElement element);

    void visitPipeListPath(PipeListPathElement ple);

    /**
     * In XmlBuildWriter, these two queue attributes for the enclosing element rather than emitting
     * elements of their own.
     */
    void visitCustomAttribute(CustomAttribute at);
    void visitPipeAttribute(PipeAttribute pat);
    
    void visitCallAntTask(AntTask ant);
    
    void visitCharDataElement(CharDataElement elem);
    
}
