/*
 * Creates an object with new; besides type and constructor arguments it may carry an innerClass
 * declaration, which no constructor sets and which has to be assigned directly.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.ClassDeclaration;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.TypeReference;

public class ObjectAllocation extends AllocationExpression {

    public ClassDeclaration innerClass;

    public ObjectAllocation(TypeReference type, Expression[] parameters) {
        super(type, parameters);
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateObjectAllocation(this);
    }
}
