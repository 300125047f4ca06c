/*
 * Applies one operator id to one operand; implementing OperatorIds brings constants such as Not
 * and Minus into scope, and IncrementExpression extends it.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;

public class UnaryExpression extends Expression implements OperatorIds {

    public Expression operand;
    public int operator;

    public UnaryExpression(int operator, Expression operand) {
        this.operand = operand;
        this.operator = operator;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateUnaryExpression(this);
    }
}
