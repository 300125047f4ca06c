package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;

/**
 * String literal kept as characters; the String constructor takes a copy through toCharArray.
 */
public class StringLiteral extends Literal {

    public char[] value;

    public StringLiteral(char[] value1) {
        this.value = value1;
    }

    public StringLiteral(String value2) {
        this.value = value2.toCharArray();
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateStringLiteral(this);
    }

}
