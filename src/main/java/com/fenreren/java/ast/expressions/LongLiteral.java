/*
 * Holds a long constant for generateLongLiteral, stored as a full 64-bit long.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;

public class LongLiteral extends Literal {

    public long value;

    public LongLiteral(long value) {
        this.value = value;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateLongLiteral(this);
    }

}
