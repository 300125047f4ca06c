/*
 * Expression node for reading a value of returnType from memoryChunk at address; it dispatches to
 * an ExtendedCodeGenerator, where returnType picks the accessor suffix and whether a method on the
 * chunk or a support-class call is printed.
 */
package com.fenreren.icetea.ast;

import com.fenreren.icetea.ExtendedCodeGenerator;
import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.TypeReference;

public class DirectReadAccess extends Expression {
    public Expression memoryChunk;
    public Expression address;
    public TypeReference returnType;
    public boolean isVolatile;

    public DirectReadAccess(Expression memoryChunk, Expression address, TypeReference returnType, boolean isVolatile) {
        this.memoryChunk = memoryChunk;
        this.address = address;
        this.returnType = returnType;
        this.isVolatile = isVolatile;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator generator) {
        ((ExtendedCodeGenerator) generator).generateDirectReadAccessToMemory(this);
    }
}
