/*
 * Stores the same double as DoubleLiteral but is routed to generateDoubleLiteralInDoubleClass, so
 * the generator can print it differently.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;

public class DoubleLiteralInDoubleClass extends DoubleLiteral {

    public DoubleLiteralInDoubleClass(double value) {
        super(value);
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateDoubleLiteralInDoubleClass(this);
    }
}
