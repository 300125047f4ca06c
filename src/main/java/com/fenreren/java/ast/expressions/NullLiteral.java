/*
 * The null literal; getValue returns the same shared NULL array for every instance.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;

public class NullLiteral extends Literal {

    public static final char[] NULL = new char[] {
        'n', 'u', 'l', 'l'
    };

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateNullLiteral(this);
    }

    public char[] getValue() {
        return NULL;
    }

}
