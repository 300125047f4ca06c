package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.FieldDeclaration;

/**
 * Field read or write, either tied to a declaration or given by a qualified name.
 */
public class FieldAccess extends Expression {

    public Expression receiver;
    public FieldDeclaration declaration;
    public char[][] declarationFullyQualifiedName;
    public char[] name;

    public FieldAccess(FieldDeclaration declaration2, Expression receiver2) {
        this.declaration = declaration2;
        this.receiver = receiver2;
        this.name = declaration2.name;
        // Array length belongs to no declared type, so its qualified name stays null.
        if (!declaration2.isArrayLength()) {
            this.declarationFullyQualifiedName = declaration2.declarationType.fullyQualifiedName;
        }
    }

    /**
     * Name-only form; declaration stays null, so isArrayLength returns false for it.
     */
    public FieldAccess(char[][] declarationFullyQualifiedName1, char[] name,
            Expression receiver2) {
        this.receiver = receiver2;
        this.name = name;
        this.declarationFullyQualifiedName = declarationFullyQualifiedName1;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateFieldAccess(this);
    }

    public boolean isArrayLength() {
        return declaration != null && declaration.isArrayLength();
    }

}
