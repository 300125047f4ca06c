/*
 * Represents a plain assignment, left = right, and is also the base of CompoundAssignment.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;

public class Assignment extends Expression {

    public Expression left;
    public Expression right;

    public Assignment(Expression left, Expression right) {
        // Only local, field and array accesses may be assigned; any other left side throws a
        // RuntimeException with no message, so the node is never built.
        if (!(left instanceof LocalAccess) && !(left instanceof FieldAccess)
                && !(left instanceof ArrayAccess)) {
            throw new RuntimeException();
        }
        this.left = left;
        this.right = right;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateAssignment(this);
    }

}
