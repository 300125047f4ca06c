/*
 * An integer literal printed as a byte through its own generator method; the value itself is
 * stored as an int.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;

public class ByteLiteral extends IntegerLiteral {
    public ByteLiteral(int i) {
        super(i);
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateByteLiteral(this);
    }
}
