/*
 * Reads a field through a receiver expression, built either from a FieldDeclaration or from a type
 * name and a field name alone.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.FieldDeclaration;

public class FieldAccess extends Expression {

    public Expression receiver;
    public FieldDeclaration declaration;
    public char[][] declarationFullyQualifiedName;
    public char[] name;

    public FieldAccess(FieldDeclaration declaration, Expression receiver) {
        this.declaration = declaration;
        this.receiver = receiver;
        this.name = declaration.name;
        // For array length the declaring type is not read, and declarationFullyQualifiedName stays
        // null.
        if (!declaration.isArrayLength()) {
            this.declarationFullyQualifiedName = declaration.declarationType.fullyQualifiedName;
        }
    }

    public FieldAccess(char[][] declarationFullyQualifiedName, char[] name,
            Expression receiver) {
        this.receiver = receiver;
        this.name = name;
        this.declarationFullyQualifiedName = declarationFullyQualifiedName;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateFieldAccess(this);
    }

    /**
     * Always false for nodes built from names only, because declaration is then null.
     */
    public boolean isArrayLength() {
        return declaration != null && declaration.isArrayLength();
    }

}
