/*
 * Combines two operand expressions with an int operator id and hands itself to
 * generateBinaryExpression; the constructor does not check the operator against any range.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;

public class BinaryExpression extends Expression {

    public Expression right;
    public Expression left;
    public int operator;

    public BinaryExpression(int operator, Expression left, Expression right) {
        this.right = right;
        this.left = left;
        this.operator = operator;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateBinaryExpression(this);
    }

}
