/*
 * Describes a method, adding a return type to the declaration data the superclass keeps. It can be
 * built in one step, or created with only its owner and name and filled in later through
 * initialize.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

public class MethodDeclaration extends AbstractMethodDeclaration {

    public TypeReference returnType;

    public MethodDeclaration(TypeDeclaration type, char[] selector) {
        super(type, selector);
    }

    /**
     * type is the declaring type; both constructors pass it to the superclass.
     */
    public MethodDeclaration(TypeDeclaration type, Modifiers modifiers, char[] name,
            LocalDeclaration[] arguments, TypeReference returnType, Statement[] statements) {
        super(type, name);
        initialize(modifiers, arguments, returnType, statements);
    }

    /**
     * Completes a node made by the two-argument constructor; the superclass stores modifiers,
     * arguments and statements, and only the return type is kept here.
     */
    public void initialize(Modifiers modifiers, LocalDeclaration[] args, TypeReference retType,
            Statement[] stmts) {
        super.initialize(modifiers, args, stmts);
        this.returnType = retType;
    }

    @Override
    public void generateUsing(CodeGenerator visitor) {
        visitor.generateMethodDeclaration(this);
    }
}
