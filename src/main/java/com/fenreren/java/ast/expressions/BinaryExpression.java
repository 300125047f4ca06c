package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;

/**
 * Binary operation; operator is one of the OperatorIds values, and left and right keep source
 * order.
 */
public class BinaryExpression extends Expression {

    public Expression right;
    public Expression left;
    public int operator;

    public BinaryExpression(int operator2, Expression left2, Expression right2) {
        this.right = right2;
        this.left = left2;
        this.operator = operator2;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateBinaryExpression(this);
    }

}
