package com.fenreren.smuigenF.smuigenA.smuigenA;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.smuigenF.smuigenA.Expression;
import com.fenreren.smuigenF.smuigenA.TypeReference;

/**
 * Ternary expression; returnType records the type of the whole expression, separate from its
 * branches.
 */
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
        // The visitor method name is spelled this way in CodeGenerator and must match it.
        visitor.genarateTernaryExpression(this);
    }

}
