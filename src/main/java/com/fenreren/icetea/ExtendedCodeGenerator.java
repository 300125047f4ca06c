/*
 * Adds print hooks for the icetea node kinds that CodeGenerator has no method for; each such node
 * casts its generator to this interface before calling, so a generator must implement both.
 */
package com.fenreren.icetea;

import com.fenreren.icetea.ast.AssertStatement;
import com.fenreren.icetea.ast.DirectReadAccess;
import com.fenreren.icetea.ast.DirectWriteAccess;
import com.fenreren.icetea.ast.ExternSymbol;
import com.fenreren.icetea.ast.MemoryStartAddress;
import com.fenreren.icetea.ast.StructSizeOf;

public interface ExtendedCodeGenerator {

    void generateMemoryStartAddress(MemoryStartAddress reference);

    // this is for the sizeof(struct) operator
    void generateStructSizeOf(StructSizeOf sizeOf);

    void generateDirectReadAccessToMemory(DirectReadAccess reference);
    void generateDirectWriteAccessToMemory(DirectWriteAccess reference);
    
    void generateExternSymbol(ExternSymbol externSymbol);

    void generateAssertStatement(AssertStatement assertStatement);
}
