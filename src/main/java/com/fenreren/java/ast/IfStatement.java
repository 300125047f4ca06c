/*
 * Holds an if statement as a condition and one or two branch statements, which a CodeGenerator
 * prints through generateIfStatement.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

public class IfStatement extends Statement {

    public Expression condition;
    public Statement ifTrue;
    public Statement ifFalse;

    public IfStatement(Expression condition, Statement ifTrue, Statement ifFalse) {
        this.ifTrue = ifTrue;
        this.ifFalse = ifFalse;
        this.condition = condition;
    }

    /**
     * Leaves ifFalse null; this is the form for an if with no else branch.
     */
    public IfStatement(Expression condition, Statement ifTrue) {
        this.ifTrue = ifTrue;
        this.condition = condition;
    }

    @Override
    public void generateUsing(CodeGenerator visitor) {
        visitor.generateIfStatement(this);
    }

}
