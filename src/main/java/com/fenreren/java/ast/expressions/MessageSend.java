package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.AbstractMethodDeclaration;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.TypeReference;

/**
 * Method call; declaration is null when the method comes from a pre-existing type known only by
 * name.
 */
public class MessageSend extends Expression {

    /**
     * One shared empty array; callers must not modify it.
     */
    public static Expression[] NoArguments = new Expression[0];

    public Expression receiver;
    public AbstractMethodDeclaration declaration;
    public char[] name;
    public Expression[] arguments;
    public char[][] declarationTypeName;
    public TypeReference compileReceiverType;

    public MessageSend(AbstractMethodDeclaration declaration1, Expression receiver1,
            Expression[] arguments1) {
        this.declaration = declaration1;
        this.receiver = receiver1;
        this.arguments = arguments1;
        // Copies the name and owner from declaration1, which must not be null.
        this.name = declaration1.name;
        this.declarationTypeName = declaration1.type.fullyQualifiedName;
    }

    public MessageSend(char[] name1, char[][] declarationTypeName1,
            Expression receiver1, Expression[] arguments1) {
        this.receiver = receiver1;
        this.arguments = arguments1;
        this.name = name1;
        this.declarationTypeName = declarationTypeName1;
    }

    public MessageSend(char[] name, char[][] declarationTypeName, Expression receiver) {
        this(name, declarationTypeName, receiver, NoArguments);
    }

    /**
     * Keeps the receiver's compile-time type as well as its qualified name.
     */
    public MessageSend(char[] name1, TypeReference receiverType, Expression receiver1,
            Expression[] arguments1) {
        this(name1, receiverType.fullyQualifiedName, receiver1, arguments1);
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
     * True for every call built without a declaration object.
     */
    public boolean isPreExistingMethod() {
        return this.declaration == null;
    }
}
