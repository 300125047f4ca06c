/*
 * Holds an int constant; ByteLiteral and ShortLiteral reuse this field and differ only in their
 * generator call.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;

public class IntegerLiteral extends Literal {

    public int value;

    public IntegerLiteral(int i) {
        this.value = i;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateIntegerLiteral(this);
    }
}
