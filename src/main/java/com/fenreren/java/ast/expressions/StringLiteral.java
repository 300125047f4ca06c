/*
 * Holds string text as a char array; the String constructor converts with toCharArray, and the
 * char[] constructor keeps the given array.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;

public class StringLiteral extends Literal {

    public char[] value;

    public StringLiteral(char[] value) {
        this.value = value;
    }

    public StringLiteral(String value) {
        this.value = value.toCharArray();
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateStringLiteral(this);
    }

}
