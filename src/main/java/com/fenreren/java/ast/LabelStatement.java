/*
 * Pairs a label with the statement it names, such as a loop that a labeled break or continue
 * targets; printing goes to generateLabelStatement.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

public class LabelStatement extends Statement {

    public char[] label;
    public Statement blockStatement;

    public LabelStatement(char[] label, Statement blockStatement) {
        this.label = label;
        this.blockStatement = blockStatement;
    }

    @Override
    public void generateUsing(CodeGenerator visitor) {
        visitor.generateLabelStatement(this);
    }

}
