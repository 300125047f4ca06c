/*
 * Converts an expression to the type named by toType, as in (T) expression; the generator receives
 * both parts through generateCastExpression.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.TypeReference;

public class CastExpression extends Expression {

    public Expression expression;
    public TypeReference toType;

    public CastExpression(Expression expression, TypeReference toType) {
        this.expression = expression;
        this.toType = toType;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateCastExpression(this);
    }
}
