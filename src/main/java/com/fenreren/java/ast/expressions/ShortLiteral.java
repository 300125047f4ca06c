/*
 * An integer literal printed as a short through generateShortLiteral; the value itself is kept as
 * an int.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;

public class ShortLiteral extends IntegerLiteral {
    public ShortLiteral(int i) {
        super(i);
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateShortLiteral(this);
    }
}
