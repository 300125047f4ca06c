/*
 * Javac task node holding the compile inputs: source, class and boot class paths as pipe lists,
 * source and target levels, debug switch and debug level as Ant values, and the destination
 * directory pipe. Shared constants supply ready-made values for those fields, and visitors
 * dispatch through visitJavac.
 */
package com.fenreren.xmltask.ast.tasks;

import com.fenreren.ant.model.ConcatValue;
import com.fenreren.ant.model.LiteralValue;
import com.fenreren.ant.model.Value;
import com.fenreren.pipe.XmlTaskVisitor;
import com.fenreren.xmltask.ast.BuildContext;
import com.fenreren.xmltask.ast.Pipe;
import com.fenreren.xmltask.ast.PipeList;
import com.fenreren.xmltask.ast.Task;

public class Javac extends Task {
    
    public PipeList sourcepath;
    public PipeList classpath;
    public PipeList bootclasspath;
    public Value source;
    public Value target;
    public Value debug;
    public Value debugLevel;
    public Pipe destDir;
    /**
     * Literal values for the debug field, the strings true and false.
     */
    static public final Value DEBUG_ON = new LiteralValue( "true");
    static public final Value DEBUG_OFF = new LiteralValue( "false");
    /**
     * Debug level keywords, joined with the comma separator into the composite levels below.
     */
    static public final LiteralValue DEBUGLEVEL_SOURCE = new LiteralValue( "source");
    static public final LiteralValue DEBUGLEVEL_LINES = new LiteralValue( "lines");
    static public final LiteralValue DEBUGLEVEL_VARS = new LiteralValue( "vars");
    static public final LiteralValue DEBUGLEVEL_SEPARATOR = new LiteralValue( ",");
    /**
     * Level 1.3 literals for the source and target fields.
     */
    static public final Value SOURCE_1_3 = new LiteralValue( "1.3");
    static public final Value TARGET_1_3 = new LiteralValue( "1.3");
    /**
     * Light level is a concatenation holding only the lines keyword, so it renders as lines.
     */
    static public final Value DEBUGLEVEL_LIGHT = new ConcatValue( new Value[] { Javac.DEBUGLEVEL_LINES} );
    /**
     * Nests DEBUGLEVEL_LIGHT, giving lines,source,vars; static fields initialize in textual order,
     * so the fields it uses must stay declared above it or they would be null here.
     */
    static public final Value DEBUGLEVEL_FULL = new ConcatValue( new Value[] { Javac.DEBUGLEVEL_LIGHT, DEBUGLEVEL_SEPARATOR, Javac.DEBUGLEVEL_SOURCE, DEBUGLEVEL_SEPARATOR, Javac.DEBUGLEVEL_VARS} );
    
    public Javac(BuildContext buildContext, PipeList sourcepath, PipeList classpath, PipeList bootclasspath, Value source, Value target, Value debug, Value debugLevel, Pipe destDir) {
        this.sourcepath = sourcepath;
        this.classpath = classpath;
        this.bootclasspath = bootclasspath;
        this.source = source;
        this.target = target;
        this.debug = debug;
        this.debugLevel = debugLevel;
        this.destDir = destDir;
    }
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitJavac(this);
    }
}
