/*
 * Expression node for sizeof applied to a struct type; it dispatches to an ExtendedCodeGenerator,
 * and IceTeaCodeGenerator prints it as sizeOf(type).
 */
package com.fenreren.icetea.ast;

import com.fenreren.icetea.ExtendedCodeGenerator;
import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.TypeReference;

public class StructSizeOf extends Expression {
    public TypeReference type;

    public StructSizeOf(TypeReference type) {
        this.type = type;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator generator) {
        ((ExtendedCodeGenerator) generator).generateStructSizeOf(this);
    }
}
