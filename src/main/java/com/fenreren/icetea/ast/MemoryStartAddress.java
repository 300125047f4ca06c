/*
 * Expression node asking for the start address of receiver's memory; type is a raw type id, and id
 * 5 makes IceTeaCodeGenerator print startAddressInt() instead of startAddress().
 */
package com.fenreren.icetea.ast;

import com.fenreren.icetea.ExtendedCodeGenerator;
import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;

public class MemoryStartAddress extends Expression {
    public Expression receiver;
    public int type;

    public MemoryStartAddress(Expression receiver, int type) {
        this.receiver = receiver;
        this.type = type;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator generator) {
        ((ExtendedCodeGenerator) generator).generateMemoryStartAddress(this);
    }
}
