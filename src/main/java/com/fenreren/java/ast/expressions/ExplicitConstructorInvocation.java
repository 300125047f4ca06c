package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.ConstructorDeclaration;
import com.fenreren.java.ast.Expression;

/**
 * Explicit this(...) or super(...) call, with an optional outer-instance qualification.
 */
public class ExplicitConstructorInvocation extends Expression {

    public Expression qualification;
    public Expression[] arguments;
    public ConstructorDeclaration declaration;
    public char[][] declarationTypeName;
    public boolean isSuper;

    public ExplicitConstructorInvocation(ConstructorDeclaration declaration1,
            Expression[] arguments2, boolean isSuper1, Expression qualification1) {
        // Takes the name from the declaration's type, so declaration1 and its type must be
        // non-null.
        this(declaration1.type.fullyQualifiedName, arguments2, isSuper1, qualification1);
        this.declaration = declaration1;
    }

    /**
     * Name-only form for constructors with no declaration object; declaration stays null.
     */
    public ExplicitConstructorInvocation(char[][] name, Expression[] arguments1,
            boolean isSuper1,
            Expression qualification1) {
        this.qualification = qualification1;
        this.arguments = arguments1;
        this.declarationTypeName = name;
        isSuper = isSuper1;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateExplicitConstructorInvocation(this);
    }
}
