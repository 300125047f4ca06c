/*
 * Array creation in two forms, told apart by argument order: sizes passed as parameters, or an
 * initializer list with parameters left null.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.TypeReference;

public class ArrayAllocation extends AllocationExpression {

    public Expression[] initialValues;

    public ArrayAllocation(TypeReference type, Expression[] parameters) {
        super(type, parameters);
    }

    public ArrayAllocation(Expression[] initialValues, TypeReference type) {
        super(type, null);
        this.initialValues = initialValues;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateArrayAllocation(this);
    }

    /**
     * Reads the dimension count from the type reference, so type must be non-null.
     */
    public int getDimensions() {
        return this.type.dimensions;
    }
}
