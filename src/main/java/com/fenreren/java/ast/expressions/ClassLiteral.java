/*
 * Represents a class literal such as T.class, keeping only the type reference and leaving its
 * spelling to the generator.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.TypeReference;

public class ClassLiteral extends Literal {

    public TypeReference type;

    public ClassLiteral(TypeReference type) {
        this.type = type;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator visitor) {
        visitor.generateClassLiteral(this);
    }
}
