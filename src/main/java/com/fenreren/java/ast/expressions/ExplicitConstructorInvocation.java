/*
 * Models an explicit this(...) or super(...) constructor call, chosen by isSuper, with arguments
 * and an optional qualifying expression. It either points at a ConstructorDeclaration in the tree
 * or names only the target type.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.ConstructorDeclaration;
import com.fenreren.java.ast.Expression;

public class ExplicitConstructorInvocation extends Expression {

    public Expression qualification;
    public Expression[] arguments;
    public ConstructorDeclaration declaration;
    public char[][] declarationTypeName;
    public boolean isSuper;

    public ExplicitConstructorInvocation(ConstructorDeclaration declaration,
            Expression[] arguments, boolean isSuper, Expression qualification) {
        // Takes the name from the declaration's type, so declaration and its type must be
        // non-null.
        this(declaration.type.fullyQualifiedName, arguments, isSuper, qualification);
        this.declaration = declaration;
    }

    /**
     * Leaves declaration null, the form for constructors known only by their type's qualified
     * name; the other constructor runs this one first and then sets declaration.
     */
    public ExplicitConstructorInvocation(char[][] name, Expression[] arguments,
            boolean isSuper,
            Expression qualification) {
        this.qualification = qualification;
        this.arguments = arguments;
        this.declarationTypeName = name;
        this.isSuper = isSuper;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateExplicitConstructorInvocation(this);
    }
}
