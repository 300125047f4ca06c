/*
 * Assignment with an operator, such as +=; it goes through Assignment's left-side check, and
 * implementing OperatorIds puts the operator constants in scope.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;

public class CompoundAssignment extends Assignment implements OperatorIds {

    public int operator;

    public CompoundAssignment(Expression lhs, Expression rhs, int operator) {
        super(lhs, rhs);
        this.operator = operator;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateCompoundAssignment(this);
    }
}
