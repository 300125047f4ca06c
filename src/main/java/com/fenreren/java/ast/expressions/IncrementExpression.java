/*
 * Increment or decrement of an operand, with the operator id kept by UnaryExpression and mode
 * telling prefix from postfix.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;

public class IncrementExpression extends UnaryExpression {

    public static final boolean Prefix = true;
    public static final boolean Postfix = false;

    /**
     * True means Prefix and false means Postfix; compare against those constants.
     */
    public boolean mode;

    public IncrementExpression(int operator, Expression operand, boolean mode) {
        super(operator, operand);
        this.mode = mode;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateIncrementExpression(this);
    }

}
