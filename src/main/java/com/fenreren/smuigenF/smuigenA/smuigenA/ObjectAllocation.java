package com.fenreren.smuigenF.smuigenA.smuigenA;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.smuigenF.smuigenA.ClassDeclaration;
import com.fenreren.smuigenF.smuigenA.Expression;
import com.fenreren.smuigenF.smuigenA.TypeReference;

/**
 * Object creation; innerClass holds the body of an anonymous class when there is one.
 */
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
