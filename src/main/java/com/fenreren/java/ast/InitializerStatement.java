/*
 * Wraps a block as a class initializer; the generator reads isStatic to choose between a static
 * and an instance initializer.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

public class InitializerStatement extends Statement {

    public Block initStatement;
    /** Written "static { ... }" when set, else as an instance initializer. */
    public boolean isStatic;

    /**
     * isStatic stays false here, so a static block must have it set afterwards.
     */
    public InitializerStatement(Block initStatement) {
        this.initStatement = initStatement;
    }

    @Override
    public void generateUsing(CodeGenerator visitor) {
        visitor.generateInitializerUsing(this);
    }
}
