/*
 * Refers to a local variable through its LocalDeclaration and keeps no name of its own; it is a
 * valid Assignment target.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.LocalDeclaration;

public class LocalAccess extends Expression {

    public LocalDeclaration declaration;

    public LocalAccess(LocalDeclaration declaration) {
        this.declaration = declaration;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateLocalAccess(this);
    }
}
