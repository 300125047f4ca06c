/*
 * Stores its value exactly as FloatLiteral does but is printed through
 * generateFloatLiteralInFloatClass, so the generator can tell the two apart.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;

public class FloatLiteralInFloatClass extends FloatLiteral {

    public FloatLiteralInFloatClass(float value) {
        super(value);
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateFloatLiteralInFloatClass(this);
    }
}
