/*
 * Represents indexing an array, receiver[index]; it is one of the three left-hand sides that
 * Assignment accepts, and generation goes to generateArrayAccess.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;

public class ArrayAccess extends Expression {

    public Expression receiver;
    public Expression index;

    public ArrayAccess(Expression receiver, Expression index) {
        this.receiver = receiver;
        this.index = index;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateArrayAccess(this);
    }

}
