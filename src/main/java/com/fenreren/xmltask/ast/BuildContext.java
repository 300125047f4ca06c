/*
 * Holds state shared while AST nodes are built: a counter for generated temporary names and a
 * debug level that starts at DEBUGLEVEL_DEBUG.
 */
package com.fenreren.xmltask.ast;

import com.fenreren.ant.model.LiteralValue;
import com.fenreren.ant.model.Value;

/** Contexte contenant des informations necessaires pour assembler les noeuds de l'AST
 */
public class BuildContext {
    public int namePtr;
    static public final int DEBUGLEVEL_DEBUG = 1;
    static public final int DEBUGLEVEL_RELEASEINFOS = 2;
    static public final int DEBUGLEVEL_RELEASE = 3;

    public int debugLevel = DEBUGLEVEL_DEBUG;

    public BuildContext() {
    }
    
    public Value newUniqueName() {
        
        // namePtr is incremented before use, so a fresh context yields tmp1, then tmp2, and each
        // call on one context gives a new name.
        return new LiteralValue( "tmp" + (++namePtr));
        
    }
    
    public int getDebugLevel() {
        return debugLevel;
    }
    
    
    public void setDebugLevel(int level) {
        debugLevel = level;
    }
    
}
