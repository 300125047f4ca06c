/*
 * Describes a local variable, also used for method arguments, with an optional initializer; both
 * constructors pass everything to the superclass.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

public class LocalDeclaration extends AbstractVariableDeclaration {
    public LocalDeclaration(TypeReference type, char[] name, Modifiers modifiers) {
        super(modifiers, type, name);
    }

    public LocalDeclaration(TypeReference type, char[] name, Modifiers modifiers, Expression initialization) {
        super(modifiers, type, name, initialization);
    }

    @Override
    public void generateUsing(CodeGenerator visitor) {
        visitor.generateLocalDeclaration(this);
    }

    /**
     * Replaces the whole modifier set rather than adding a flag, so any earlier modifiers are lost
     * and only final remains.
     */
    public void setFinal() {
        // 16 is the final modifier flag
        this.modifiers = new Modifiers(16);
    }
}
