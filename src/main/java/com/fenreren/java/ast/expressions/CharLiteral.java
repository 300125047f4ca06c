/*
 * Holds one char constant; how it is quoted or escaped is left to generateCharLiteral.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;

public class CharLiteral extends Literal {

    public char value;

    public CharLiteral(char value) {
        this.value = value;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateCharLiteral(this);
    }
}
