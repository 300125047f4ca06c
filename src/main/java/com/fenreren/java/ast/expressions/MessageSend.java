/*
 * Models a method call on a receiver. It is built either from a method declaration in the tree,
 * copying that method's name and owning type, or from a bare name and owner for methods with no
 * declaration. The overloads without an argument list share the empty NoArguments array.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.AbstractMethodDeclaration;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.TypeReference;

public class MessageSend extends Expression {

    public static Expression[] NoArguments = new Expression[0];

    public Expression receiver;
    public AbstractMethodDeclaration declaration;
    public char[] name;
    public Expression[] arguments;
    public char[][] declarationTypeName;
    /**
     * Set only by the constructors that take a TypeReference; null otherwise.
     */
    public TypeReference compileReceiverType;

    public MessageSend(AbstractMethodDeclaration declaration, Expression receiver,
            Expression[] arguments) {
        this.declaration = declaration;
        this.receiver = receiver;
        this.arguments = arguments;
        // Copies the name and owner from declaration, which must not be null.
        this.name = declaration.name;
        this.declarationTypeName = declaration.type.fullyQualifiedName;
    }

    public MessageSend(char[] name, char[][] declarationTypeName,
            Expression receiver, Expression[] arguments) {
        this.receiver = receiver;
        this.arguments = arguments;
        this.name = name;
        this.declarationTypeName = declarationTypeName;
    }

    public MessageSend(char[] name, char[][] declarationTypeName, Expression receiver) {
        this(name, declarationTypeName, receiver, NoArguments);
    }

    /**
     * Takes the owner name from the receiver type reference and also keeps the reference itself in
     * compileReceiverType.
     */
    public MessageSend(char[] name, TypeReference receiverType, Expression receiver,
            Expression[] arguments) {
        this(name, receiverType.fullyQualifiedName, receiver, arguments);
        this.compileReceiverType = receiverType;
    }

    public MessageSend(char[] name, TypeReference receiverType, Expression receiver) {
        this(name, receiverType, receiver, NoArguments);
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateMessageSend(this);
    }

    /**
     * True exactly when no declaration was given, that is, for every constructor except the first.
     */
    public boolean isPreExistingMethod() {
        return this.declaration == null;
    }
}
