package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;

/**
 * Indexed element access; it is one of the three valid assignment targets.
 */
public class ArrayAccess extends Expression {

    public Expression receiver;
    public Expression index;

    public ArrayAccess(Expression receiver1, Expression index1) {
        this.receiver = receiver1;
        this.index = index1;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateArrayAccess(this);
    }

}
