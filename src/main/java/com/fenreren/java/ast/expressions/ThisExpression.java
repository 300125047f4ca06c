/*
 * Stands for this or, when isSuper is true, for super; the no-argument constructor leaves isSuper
 * false.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;

public class ThisExpression extends Expression {
    public ThisExpression() {
        super();
    }

    public boolean isSuper;

    public ThisExpression(boolean isSuper) {
        super();
        this.isSuper = isSuper;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateThisExpression(this);
    }
}
