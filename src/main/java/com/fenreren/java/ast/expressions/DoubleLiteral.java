/*
 * Holds a double constant; DoubleLiteralInDoubleClass reuses this value and only changes which
 * generator method prints it.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;

public class DoubleLiteral extends Literal {

    public double value;

    public DoubleLiteral(double value) {
        this.value = value;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateDoubleLiteral(this);
    }

}
