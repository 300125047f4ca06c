/*
 * Holds a float constant; FloatLiteralInFloatClass keeps the same value and only picks another
 * generator method.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;

public class FloatLiteral extends Literal {
    public float value;

    public FloatLiteral(float value) {
        this.value = value;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateFloatLiteral(this);
    }
}
