/*
 * Abstract base for AST nodes that stand as tasks; it adds no state.
 */
package com.fenreren.xmltask.ast;

public abstract class Task extends Node {

    
    public Task() {
    }
}
