package com.fenreren.smuigenF.smuigenA.smuigenA;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.smuigenF.smuigenA.Expression;
import com.fenreren.smuigenF.smuigenA.LocalDeclaration;

/**
 * Read or write of a local variable through its declaration.
 */
public class LocalAccess extends Expression {

    public LocalDeclaration declaration;

    public LocalAccess(LocalDeclaration declaration1) {
        this.declaration = declaration1;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateLocalAccess(this);
    }
}
