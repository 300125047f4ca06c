/*
 * Models the ternary condition ? ifTrue : ifFalse together with a type reference for its result.
 * That type is whatever the caller passes and is not worked out from the branches.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.TypeReference;

public class ConditionalExpression extends Expression {

    public Expression condition;
    public Expression ifTrue;
    public Expression ifFalse;
    public TypeReference returnType;

    public ConditionalExpression(Expression condition, Expression ifTrue,
            Expression ifFalse, TypeReference returnType) {
        this.returnType = returnType;
        this.ifFalse = ifFalse;
        this.ifTrue = ifTrue;
        this.condition = condition;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.genarateTernaryExpression(this);
    }

}
