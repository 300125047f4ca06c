/*
 * Base of all syntax nodes: each subclass hands itself to a CodeGenerator through generateUsing,
 * and toString prints the node as Java source through a new JavaSourceGenerator.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.generator.JavaSourceGenerator;

public abstract class AstNode {

    public Comment comment;

    public abstract void generateUsing(CodeGenerator visitor);

    public boolean isNoOp() {
        return false;
    }

    @Override
    public final String toString() {
        return new JavaSourceGenerator().toString(this);
    }

}
