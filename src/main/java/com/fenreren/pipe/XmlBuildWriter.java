/*
 * Converts a build project model into an XML document of Ant-style tasks by acting as a visitor
 * over its nodes. generate first runs two preparatory passes over the project and then hands off
 * to the inherited generate(Project). Most visit methods follow one pattern. Children are emitted
 * between beginContents and endContents, attributes are queued with addPendingElement and
 * collected by takePendingElements, and the finished element is appended with addContent. The
 * pipeState field lets the same pipe visit methods emit either setup or cleanup XML, depending on
 * whether a create or a destroy task is being visited.
 */
package com.fenreren.pipe;

import com.fenreren.ant.AntXmlGenerator;
import com.fenreren.ant.model.FileSet;
import com.fenreren.ant.model.IncludeExclude;
import com.fenreren.ant.model.LiteralValue;
import com.fenreren.ant.model.PathElement;
import com.fenreren.ant.model.Project;
import com.fenreren.ant.model.Value;
import com.fenreren.xmltask.ast.Attribute;
import com.fenreren.xmltask.ast.AntTask;
import com.fenreren.xmltask.ast.BuildContext;
import com.fenreren.xmltask.ast.CharDataElement;
import com.fenreren.xmltask.ast.CreatePipeTask;
import com.fenreren.xmltask.ast.CustomAttribute;
import com.fenreren.xmltask.ast.CustomElement;
import com.fenreren.xmltask.ast.CustomTask;
import com.fenreren.xmltask.ast.DestroyPipeTask;
import com.fenreren.xmltask.ast.Element;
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
import com.fenreren.xmltask.ast.tasks.Fileset;
import com.fenreren.xmltask.ast.tasks.Jar;
import com.fenreren.xmltask.ast.tasks.Javac;
import com.fenreren.xmltask.ast.tasks.Move;
import com.fenreren.xmltask.ast.tasks.Unzip;
import com.fenreren.xmltask.ast.tasks.Uptodate;
import com.fenreren.xmltask.ast.tasks.Zip;
import com.fenreren.xml.XmlFactory;
import com.fenreren.xml.ast.XmlAttribute;
import com.fenreren.xml.ast.XmlCharData;
import com.fenreren.xml.ast.XmlContent;
import com.fenreren.xml.ast.XmlDocument;
import com.fenreren.xml.ast.XmlElement;
import com.fenreren.xml.ast.AbstractXmlElement;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

@SuppressWarnings("deprecation")
public class XmlBuildWriter extends AntXmlGenerator implements XmlTaskVisitor
{
    /**
     * Assigned in generate only after both preparatory passes over the project have run.
     */
    public BuildContext context; 
    
    public XmlDocument generate(BuildContext context, Project project)
    {
        // Both passes are applied to the project before any XML is produced: target ordering
        // first, then pipe injection.
        project.visitUsing(new TargetOrderVisitor());
        project.visitUsing(new PipeInjector());
        
        this.context = context;
        return generate(project);
    }
    
    public void visitCustomTask(CustomTask custom)
    {
        // copy it
        custom.element.visitUsing(this);
    }    
        
    /**
     * The javac children are the src and classpath path lists, plus bootclasspath only when one is
     * set. destdir comes from a pipe, while source, target, debug and debugLevel are evaluated
     * values.
     */
    public void visitJavac(Javac jv)
    {                
        ArrayList<XmlContent> contents = beginContents();
        {   generatePathElement(ANT_src, jv.sourcepath);
            generatePathElement(ANT_classpath, jv.classpath);
            if (jv.bootclasspath != null)
                generatePathElement(ANT_bootclasspath, jv.bootclasspath);
        }
        XmlContent[] elements = endContents(contents);
        {
            addPendingElement(XmlFactory.createAttribute(TAG_destdir, pipeValue(jv.destDir)));
            addPendingElement(XmlFactory.createAttribute(TAG_source, evaluate(jv.source)));
            addPendingElement(XmlFactory.createAttribute(TAG_target, evaluate(jv.target)));
            addPendingElement(XmlFactory.createAttribute(TAG_debug, evaluate(jv.debug)));
            addPendingElement(XmlFactory.createAttribute(TAG_debugLevel, evaluate(jv.debugLevel)));
        }
        XmlElement e = XmlFactory.createXmlElement(TAG_javac, takePendingElements());
        e.contents = elements;
        addContent(e);
    }
    
    /**
     * Each source pipe becomes one srcfiles entry. A directory pipe matches every file beneath it
     * through the includes pattern, while a file pipe names its file directly.
     */
    public void visitUptodate(Uptodate uptodate)
    {
        ArrayList<XmlContent> contents = beginContents();
        {
            // copy srcfiles
            for (Pipe pipe: uptodate.sources.pipes) {
                XmlAttribute[] attrs;
                if (pipe.isFile == false) {
                    attrs = new XmlAttribute[]{
                            XmlFactory.createAttribute(TAG_dir,  pipeValue(pipe)),     
                            XmlFactory.createAttribute(TAG_includes, "**/*")                           
                    };
                } else {
                    attrs = new XmlAttribute[]{
                            XmlFactory.createAttribute(TAG_file, pipeValue(pipe)),     
                    };
                }
                addContent(XmlFactory.createXmlEmptyElement(TAG_srcfiles, attrs));
            }
        }
        XmlContent[] elements = endContents(contents);
        {
            // property receives the evaluated property name, and targetfile receives the target
            // pipe's value.
            addPendingElement(XmlFactory.createAttribute(TAG_property, evaluate(uptodate.property.name)));
            addPendingElement(XmlFactory.createAttribute(TAG_targetfile, pipeValue(uptodate.targetFile)));
        }
        XmlElement e = XmlFactory.createXmlElement(TAG_uptodate, takePendingElements());
        e.contents = elements;
        addContent(e);
    }
        
    /**
     * Unlike visitSequentialTask, the subtasks are wrapped in a parallel element that has no
     * attributes.
     */
    public void visitParallelTask(ParallelTask task)
    {
        ArrayList<XmlContent> contents = beginContents();
        {   for (Task subTask : task.tasks)
                subTask.visitUsing(this);
        }
        XmlContent[] elements = endContents(contents);
        {}
        XmlElement e = XmlFactory.createXmlElement(TAG_parallel, XmlFactory.NoAttributes);
        e.contents = elements;
        addContent(e);
    }
    
    /**
     * In create mode this emits a tempfile element that stores the generated name in a property
     * under the parent pipe's directory, plus a mkdir when the pipe is a directory. In destroy
     * mode it emits a delete that uses file or dir to match the pipe kind and has failonerror set
     * to false. Any other state, including idle, throws.
     */
    public void visitPipeTempFile(TempFilePipe tfp)
    {
        if (pipeState == STATE_CREATE) {
            addPendingElement(XmlFactory.createAttribute(TAG_property, evaluate(tfp.propertyName())));
            addPendingElement(XmlFactory.createAttribute(TAG_destdir, evaluate(tfp.parent.getValue())));
            addContent(XmlFactory.createXmlEmptyElement(TAG_tempfile, takePendingElements()));
            if (tfp.isFile == false) 
                writeMkdir(tfp.getValue());
        } else if (pipeState == STATE_DESTROY) {
            addPendingElement(XmlFactory.createAttribute(TAG_failonerror, "false"));
            addPendingElement(XmlFactory.createAttribute(tfp.isFile ? TAG_file : TAG_dir, evaluate(tfp.getValue())));
            addContent(XmlFactory.createXmlEmptyElement(TAG_delete, takePendingElements()));
        } else
            throw new RuntimeException();
    }
        
    /**
     * Subtasks go straight into the current content with no wrapping element, so a sequence is
     * flattened into its parent.
     */
    public void visitSequentialTask(SequentialTask task)
    {
        for (Task subTask : task.tasks)
            subTask.visitUsing(this);
    }

    /**
     * Wraps each pipe's value in a PathElement child under an attribute-less element named by tag,
     * such as src or classpath. An empty pipe list yields an empty element.
     */
    public void generatePathElement(String tag, PipeList pipeList)
    {
        ArrayList<XmlContent> contents = beginContents();
        {   for (Pipe pipe: pipeList.pipes)
                new PathElement(pipe.getValue()).visitUsing(this);
        }
        XmlContent[] elements = endContents(contents);
        
        XmlElement e = XmlFactory.createXmlElement(tag.toCharArray(), XmlFactory.NoAttributes);
        e.contents = elements;
        addContent(e);
    }

    protected String pipeValue(Pipe pipe)
    {
        return evaluate(pipe.getValue());
    }
    
    /**
     * Content order inside jar is: one fileset per included directory, then the extra entries,
     * then the manifest. For example, with three extra entries the loop visits indices 2, 1, then
     * 0.
     */
    public void visitJar(Jar jr)
    {
        ArrayList<XmlContent> fileSets = beginContents();
        {   for (Pipe pipe: jr.includeDirs.pipes)
                new FileSet(pipe.getValue()).visitUsing(this);
            
            // extra entries are visited from last to first
            if (jr.extraEntries != null)
                for (int i = jr.extraEntries.length; --i >= 0; )
                    jr.extraEntries[i].visitUsing(this);            
        }
        {
            // The manifest opens its own content scope nested inside the jar's, so each attribute
            // entry becomes a child of manifest rather than of jar.
            ArrayList<XmlContent> manifestContents = beginContents();
            {   
                Hashtable<Value, Value> manifestAttributes = jr.manifestAttributes;
                // Hashtable enumeration order is unspecified, so manifest attribute order in the
                // output need not follow insertion order. An empty table yields an empty manifest
                // element.
                for (Enumeration<Value> ekeys = manifestAttributes.keys(); ekeys.hasMoreElements();)
                {
                    Value key = ekeys.nextElement();
                    addPendingElement(XmlFactory.createAttribute(TAG_name,  evaluate(key)));
                    addPendingElement(XmlFactory.createAttribute(TAG_value,  evaluate(manifestAttributes.get(key))));
                    addContent(XmlFactory.createXmlEmptyElement(TAG_attribute, takePendingElements()));
                }
            }
            XmlContent[] manifestElements = endContents(manifestContents);
            {}
            XmlElement m = XmlFactory.createXmlElement(TAG_manifest, XmlFactory.NoAttributes);
            m.contents = manifestElements;
            addContent(m);
        }
        XmlContent[] elements = endContents(fileSets);
        {
            addPendingElement(XmlFactory.createAttribute(TAG_destfile,  pipeValue(jr.destFile)));

        }
        XmlElement e = XmlFactory.createXmlElement(TAG_jar, takePendingElements());
        e.contents = elements;
        addContent(e);
    }
    
    public void visitPipeList(PipeList pipeList)
    {
        for (Pipe pipe: pipeList.pipes)
            pipe.visitUsing(this);
    }
    
    /**
     * Handles filesets the same way as visitJar but adds no manifest. destfile is the only
     * attribute.
     */
    public void visitZip(Zip zp)
    {
        ArrayList<XmlContent> fileSets = beginContents();
        {   for (Pipe pipe: zp.includeDirs.pipes)
                new FileSet(pipe.getValue()).visitUsing(this);
            
            // extra entries are visited from last to first
            if (zp.extraEntries != null)
                for (int i = zp.extraEntries.length; --i >= 0; )
                    zp.extraEntries[i].visitUsing(this);            
        }
        XmlContent[] elements = endContents(fileSets);
        {
            addPendingElement(XmlFactory.createAttribute(TAG_destfile,  pipeValue(zp.destFile)));
        }
        XmlElement e = XmlFactory.createXmlElement(TAG_zip, takePendingElements());
        e.contents = elements;
        addContent(e);
    }
    
    /**
     * Emits a childless unzip element, with src taken from the archive pipe and dest from the
     * destination pipe.
     */
    public void visitUnzip(Unzip jv)
    {
        addPendingElement(XmlFactory.createAttribute(TAG_src,  pipeValue(jv.zipFile)));
        addPendingElement(XmlFactory.createAttribute(TAG_dest,  pipeValue(jv.destDir)));
        
        addContent(XmlFactory.createXmlElement(TAG_unzip, takePendingElements()));
    }
    
    /**
     * The target's task tree is rendered into a fresh content scope, and the result is passed to
     * the inherited generateTarget.
     */
    public void visitXTarget(XTarget target)
    {
        ArrayList<XmlContent> contents = beginContents();
        {   target.tasks.visitUsing(this);
        }
        generateTarget(target, endContents(contents));
    }

        
    /**
     * A new file pipe needs no cleanup, so destroy mode emits nothing. Create mode only makes the
     * directory when the pipe is a directory, and the idle state throws.
     */
    public void visitPipeNewFile(NewFilePipe nfp)
    {
        if (pipeState == STATE_CREATE) {
            if (nfp.isFile == false)
                writeMkdir(nfp.getValue());         
        } else if (pipeState == STATE_DESTROY) {
        } else
            throw new RuntimeException();
    }
    
    /**
     * This calls takePendingElements, so any attributes still queued would land on this mkdir.
     * Callers therefore invoke it only after their own element has taken its attributes.
     */
    protected void writeMkdir(Value val)
    {
        addPendingElement(XmlFactory.createAttribute(TAG_dir,  evaluate(val)));
        addContent(XmlFactory.createXmlEmptyElement(TAG_mkdir, takePendingElements()));
    }

    /**
     * pipeState starts at STATE_IDLE, the int default of zero. It holds another value only for the
     * duration of a create or destroy visit.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_CREATE = 1;
    private static final int STATE_DESTROY = 2;
    private int pipeState;
    
    /**
     * The state is reset to idle afterwards, so visitPipeTempFile or visitPipeNewFile reached
     * outside these two methods throws.
     */
    public void visitCreatePipe(CreatePipeTask createPipeTask)
    {
        pipeState = STATE_CREATE;
        createPipeTask.pipe.visitUsing(this);
        pipeState = STATE_IDLE;
    }
    
    public void visitDestroyPipe(DestroyPipeTask dpt)
    {
        pipeState = STATE_DESTROY;
        dpt.pipe.visitUsing(this);
        pipeState = STATE_IDLE;
    }
    
    /**
     * Using or referencing an existing pipe produces no XML of its own.
     */
    public void visitUsePipeTask(UsePipeTask uf) {}
    public void visitPipeRefFile(RefFilePipe rf) {}
    
    /**
     * Generates a copy of the source to the destination.
     * @param move
     */
    public void visitMove(Move move)
    {
        AbstractXmlElement e;
        // A file source becomes a copy element with file plus either tofile or todir, chosen by
        // whether the destination pipe is a file. overwrite is always true.
        if (move.source.isFile) {
            addPendingElement(XmlFactory.createAttribute(TAG_file,  pipeValue(move.source)));
            if (move.dest.isFile)
                addPendingElement(XmlFactory.createAttribute(TAG_tofile, evaluate(move.dest.getValue())));                
            else
                addPendingElement(XmlFactory.createAttribute(TAG_todir, evaluate(move.dest.getValue())));
            addPendingElement(XmlFactory.createAttribute(TAG_overwrite,   "true"));
            e = XmlFactory.createXmlEmptyElement(TAG_copy, takePendingElements());
        } else {
            assert(move.source.isFile == false);
            // A directory source is copied through a nested fileset of that directory into todir.
            ArrayList<XmlContent> contents = beginContents();
            {   new FileSet(move.source.getValue()).visitUsing(this);
            }
            XmlContent[] elements = endContents(contents);
            
            addPendingElement(XmlFactory.createAttribute(TAG_todir, evaluate(move.dest.getValue())));
            addPendingElement(XmlFactory.createAttribute(TAG_overwrite,  "true"));
            
            {   XmlElement e2 = XmlFactory.createXmlElement(TAG_copy, takePendingElements());
                e2.contents = elements;
                e = e2;
            }
        }
        addContent(e);
    }

    /**
     * Both patterns are optional, so the shared IncludeExclude array has zero, one or two entries,
     * with the include first. For example, includes set and excludes null gives one include entry.
     */
    public void visitPipeFileset(Fileset fs)
    {
        // translate to a array of INCLUDE/EXCLUDE
        ArrayList<IncludeExclude> ins = new ArrayList<>();
        if (fs.includes != null)
            ins.add(new IncludeExclude(true, new LiteralValue(fs.includes)));
        if (fs.excludes != null)
            ins.add(new IncludeExclude(false, new LiteralValue(fs.excludes)));

        IncludeExclude[] iea = new IncludeExclude[ins.size()];
        ins.toArray(iea);

        // One FileSet is emitted per directory, last directory first, and each reuses the same
        // pattern array.
        for (int i = fs.dirs.length; --i >= 0; )
            new FileSet(fs.dirs[i].getValue(), iea).visitUsing(this);
    }    
    
    /**
     * Children are emitted before this element's attributes are queued. This way a nested custom
     * element taking pending attributes cannot consume its parent's attributes.
     */
    public void visitCustomElement(CustomElement element) 
    {            
        ArrayList<XmlContent> contents = beginContents();
        {   if (element.elements != null)
                Element.visit(element.elements, this);
        }
        XmlContent[] elements = endContents(contents);
        
        if (element.attributes != null)
            Attribute.visit(element.attributes, this);
        
        XmlElement e;
        {   e = XmlFactory.createXmlElement(element.name.toCharArray(), takePendingElements());
            e.contents = elements;
        }
        addContent(e);
    }

    /**
     * Delegates to generatePathElement, using the element's own name as the tag.
     */
    public void visitPipeListPath(PipeListPathElement ple)
    {
        generatePathElement(ple.name, ple.pipeList);
    }

    /**
     * Only queues the attribute; the enclosing custom element takes it when it builds its own
     * element.
     */
    public void visitCustomAttribute(CustomAttribute at)
    {
        addPendingElement(XmlFactory.createAttribute(at.name.toCharArray(), evaluate(at.value)));
    }

    /**
     * Like visitCustomAttribute, but the value is taken from a pipe.
     */
    public void visitPipeAttribute(PipeAttribute pat)
    {
        addPendingElement(XmlFactory.createAttribute(pat.name.toCharArray(), pipeValue(pat.pipe)));
    }

    public void visitCallAntTask(AntTask ant)
    {
        ant.task.visitUsing(this);
    }

    @Override
    public void visitCharDataElement(CharDataElement elem)
    {
        // The raw data is added as text content without further processing here.
        addContent(new XmlCharData(elem.rawData));
    }
}
