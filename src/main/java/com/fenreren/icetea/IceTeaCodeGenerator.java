/*
 * Prints icetea source by extending JavaSourceGenerator: files get the .iceTea extension,
 * dimension qualifiers and allocation kinds get icetea keywords, and the node kinds from
 * ExtendedCodeGenerator are appended to the inherited buffer. Children are printed by calling
 * their generate methods with this generator. Float and double memory access and Inline
 * allocations are not printed directly; they are rewritten into ordinary MessageSend or
 * CastExpression nodes on the support class and generated in turn, reusing the Java printing.
 */
package com.fenreren.icetea;

import com.fenreren.icetea.ast.AssertStatement;
import com.fenreren.icetea.ast.DirectReadAccess;
import com.fenreren.icetea.ast.DirectWriteAccess;
import com.fenreren.icetea.ast.ExternSymbol;
import com.fenreren.icetea.ast.MemoryStartAddress;
import com.fenreren.icetea.ast.StructSizeOf;
import com.fenreren.generator.JavaSourceGenerator;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.TypeReference;
import com.fenreren.java.ast.expressions.AllocationExpression;
import com.fenreren.java.ast.expressions.CastExpression;
import com.fenreren.java.ast.expressions.IntegerLiteral;
import com.fenreren.java.ast.expressions.MessageSend;
import com.fenreren.java.ast.expressions.ObjectAllocation;

public class IceTeaCodeGenerator extends JavaSourceGenerator implements ExtendedCodeGenerator {
    public final static String DotIceTea = ".iceTea";
    public final static String Upper = "upper";
    public final static String Ro = "ro";
    public final static String Map = "map";
    public final static String NoInit = "noInit";
    public final static String Alloca = "alloca";
    public final static String Assert = "assert";

    /**
     * Selector of the support-class call that wraps Inline allocations in
     * generateObjectAllocation; kept as a char array because MessageSend takes names that way.
     */
    private char[] allocationSelector = { 'n', 'e', 'w', 'I', 'n', 'l', 'i', 'n', 'e' };

    /**
     * Qualified name of the support class, one char array per segment, passed to every MessageSend
     * built here; generateExternSymbol prints the last segment directly.
     */
    private char[][] runtimeClassPath = { { 'i', 'c', 'e', 'T', 'e', 'a' }, { 'l', 'a', 'n', 'g' }, {'I', 'c', 'e', 'T', 'e', 'a', '1', '_', '0', 'S', 'u', 'p', 'p', 'o', 'r', 't' } };



    @Override
    protected String getFileExtension() {
        return DotIceTea;
    }

    @Override
    public String getDimQualifier(int dimQualifierType) {
        // Only the Upper and Ro qualifiers have a spelling; any other value throws AssertionError,
        // so a new TypeReference qualifier needs a branch here.
        if (dimQualifierType == TypeReference.DimQualifierUpper) {
            return Upper;
        }
        if (dimQualifierType == TypeReference.DimQualifierRo) {
            return Ro;
        }
        throw new AssertionError();
    }

    @Override
    public void generateMemoryStartAddress(MemoryStartAddress reference) {
        // Example: receiver m with type 5 prints m.startAddressInt(); any other type prints
        // m.startAddress().
        reference.receiver.generateExpressionUsing(this);
        buffer.append('.');
        buffer.append("startAddress");
        // 5 is the type id of int
        if (reference.type == 5) {
            buffer.append("Int");
        }
        buffer.append("()");
    }

    @Override
    public void generateStructSizeOf(StructSizeOf sizeOf) {
        buffer.append("sizeOf(");
        sizeOf.type.generateUsing(this);
        buffer.append(')');
    }

    @Override
    public void generateDirectReadAccessToMemory(DirectReadAccess reference) {
        TypeReference referenceType = reference.returnType;
        // Integral reads print as a method on the chunk, so an int read from m at a gives
        // m.getInt(a); float and double reads build a getFloat or getDouble call on the support
        // class, with chunk and address as arguments, and generate it with this.
        if (!referenceType.isDouble() && !referenceType.isFloat()) {
            // TODO support volatile
            reference.memoryChunk.generateExpressionUsing(this);
            buffer.append('.').append("get").append(typeSuffix(reference.returnType)).append('(');
            (reference.address).generateExpressionUsing(this);
            buffer.append(')');
        } else {
            MessageSend access = new MessageSend(("get" + typeSuffix(referenceType)).toCharArray(), runtimeClassPath, null, new Expression[] {
                    reference.memoryChunk, reference.address });
            access.generateExpressionUsing(this);
        }
    }

    @Override
    public void generateDirectWriteAccessToMemory(DirectWriteAccess reference) {
        TypeReference type = reference.valueType;
        // Same split as reads: an int write of v to m at a prints m.setInt(a,v), with no space
        // after the comma; float and double build a set call on the support class taking chunk,
        // address and value.
        if (!type.isDouble() && !type.isFloat()) {
            reference.memoryChunk.generateExpressionUsing(this);
            buffer.append('.').append("set").append(typeSuffix(reference.valueType)).append('(');
            (reference.address).generateExpressionUsing(this);
            buffer.append(',');
            (reference.value).generateExpressionUsing(this);
            buffer.append(')');
        } else {
            MessageSend access = new MessageSend(("set" + typeSuffix(type)).toCharArray(), runtimeClassPath, null, new Expression[] {
                    reference.memoryChunk, reference.address, reference.value });
            access.generateExpressionUsing(this);
        }
    }

    // maps primitive type ids to accessor suffixes
    private String typeSuffix(TypeReference typeReference) {
        int typeId = typeReference.id;
        String accessSuffix;
        switch (typeId) {
        case 2:
            accessSuffix = "Byte";
            break;
        case 3:
            accessSuffix = "Char";
            break;
        case 4:
            accessSuffix = "Short";
            break;
        case 5:
            accessSuffix = "Int";
            break;
        case 6:
            accessSuffix = "Long";
            break;
        case 7:
            accessSuffix = "Float";
            break;
        case 8:
            accessSuffix = "Double";
            break;

        // Any type id outside 2 to 8 ends here with AssertionError, so both memory access methods
        // fail for such types.
        default:
            throw new AssertionError();
        }
        return accessSuffix;
    }

    @Override
    protected String getAllocationKeyword(AllocationExpression alloc) {
        // New, Alloca and Map map to a keyword; Inline is handled in generateObjectAllocation, so
        // it must not reach this switch.
        switch (alloc.getAllocationKind()) {
        case AllocationExpression.New:
            return StrNew;
        case AllocationExpression.Alloca:
            return Alloca;
        case AllocationExpression.Map:
            return Map;
        // Inline, or any other kind, throws AssertionError here.
        default:
            throw new AssertionError();
        }
    }

    @Override
    public void generateExternSymbol(ExternSymbol externSymbol) {
        // Example: symbol foo with property set prints IceTea1_0Support.externProperty("foo");
        // without it, IceTea1_0Support.extern("foo").
        buffer.append("IceTea1_0Support").append('.').append("extern");
        if (externSymbol.property) {
            buffer.append("Property");
        }
        buffer.append('(').append('"').append(externSymbol.symbol).append('"').append(')');
    }

    @Override
    public void generateObjectAllocation(ObjectAllocation allocation) {
        // Inline is rewritten instead of printed directly.
        if (allocation.getAllocationKind() == AllocationExpression.Inline) {
            // allocation without initialization: wrap a mapped allocation in newInline and cast the result
            ObjectAllocation newAlloc = new ObjectAllocation(allocation.type, new Expression[] { new IntegerLiteral(0) });
            // Setting the kind to Map sends the inner allocation, when printed, down the inherited
            // path with the map keyword instead of back into this Inline branch.
            newAlloc.setAllocationKind(AllocationExpression.Map);
			// The output is the support-class call on the mapped allocation, cast back to the
			// original type, with formatting left to the inherited cast and message-send printing.
			CastExpression result = new CastExpression(new MessageSend(allocationSelector, runtimeClassPath, null, new Expression[] { newAlloc }), allocation.type);
			result.generateExpressionUsing(this);
        } else {
            super.generateObjectAllocation(allocation);
        }
    }

	@Override
	public void generateAssertStatement(AssertStatement assertStatement) {
			// Prints assert, a space, the condition and a semicolon, so condition x > 0 gives
			// assert x > 0;
			buffer.append(Assert).append(' ');
			(assertStatement.condition).generateExpressionUsing(this);
			buffer.append(';');
	}

}
