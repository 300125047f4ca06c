/*
 * Zip task with manifest attributes added: it keeps the inherited directory list, extra filesets
 * and destination pipe, stores a raw Hashtable of manifest entries, and dispatches through
 * visitJar, not visitZip.
 */
package com.fenreren.xmltask.ast.tasks;

import com.fenreren.ant.model.LiteralValue;
import com.fenreren.ant.model.Value;
import com.fenreren.pipe.XmlTaskVisitor;
import com.fenreren.xmltask.ast.BuildContext;
import com.fenreren.xmltask.ast.Pipe;
import com.fenreren.xmltask.ast.PipeList;

import java.util.Hashtable;

public class Jar extends Zip {
    
    public Hashtable manifestAttributes;
    /**
     * Shared literal holding the suffix .jar as an Ant model value.
     */
    static public final Value EXTENSION = new LiteralValue(".jar");
    
    public Jar(BuildContext buildContext, PipeList includeDirs, Fileset[] extraEntries, Hashtable manifestAttributes, Pipe destFile) {
        super( includeDirs, extraEntries, destFile);
        this.manifestAttributes = manifestAttributes;
    }
    
    
    @Override
    public void visitUsing(XmlTaskVisitor taskVisitor) {
        taskVisitor.visitJar( this);
    }
}
