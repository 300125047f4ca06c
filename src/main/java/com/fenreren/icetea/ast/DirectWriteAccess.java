/*
 * Expression node for storing value, of valueType, into memoryChunk at address; it dispatches to
 * an ExtendedCodeGenerator, where valueType picks the set accessor suffix and whether the store
 * prints as a method on the chunk or as a support-class call.
 */
package com.fenreren.icetea.ast;

import com.fenreren.icetea.ExtendedCodeGenerator;
import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.TypeReference;

public class DirectWriteAccess extends Expression {
    public Expression memoryChunk;
    public Expression address;
    public Expression value;
    public TypeReference valueType;
    public boolean isVolatile;

    public DirectWriteAccess(Expression memoryChunk, Expression address, Expression value, TypeReference valueType, boolean isVolatile) {
        this.memoryChunk = memoryChunk;
        this.address = address;
        this.value = value;
        this.valueType = valueType;
        this.isVolatile = isVolatile;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator generator) {
        ((ExtendedCodeGenerator) generator).generateDirectWriteAccessToMemory(this);
    }
}
