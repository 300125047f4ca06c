/*
 * Base for new-expressions: it holds the allocated type, the arguments, and a flag word that packs
 * an allocation kind together with a no-init marker.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.TypeReference;

public abstract class AllocationExpression extends Expression {

    public static final int DefaultAllocation = 0x00;
    public static final int New = AllocationExpression.DefaultAllocation;
    public static final int Alloca = 0x01;
    public static final int Map = 0x02;
    public static final int Inline = 0x03;

    private static final int ALLOCATION_MASK = 0x03;
    private static final int ALLOCATION_SHIFT = 0x00;

    private static final int ALLOCA_KIND = 0x01;
    private static final int MAP_KIND = 0x02;

    /**
     * Bits 0-1 hold the kind (0 to 3) and bit 2 is the no-init marker; each part is set without
     * touching the other.
     */
    private int allocationFlags;

    public TypeReference type;
    public Expression[] parameters;

    public AllocationExpression(TypeReference type,
            Expression[] parameters) {
        this.type = type;
        this.parameters = parameters;
    }

    /**
     * Clears the kind bits before OR-ing, so callers pass 0 to 3; for example, flags 0x05 with Map
     * gives 0x04 | 0x02 = 0x06, and no-init stays set.
     */
    public void setAllocationKind(int allocKind) {
        allocationFlags &= ~ALLOCATION_MASK;
        allocationFlags |= allocKind << ALLOCATION_SHIFT;
    }

    /**
     * With flags 0x06, masking with 0x03 returns 2 (Map) and ignores the no-init bit.
     */
    public int getAllocationKind() {
        return (allocationFlags >>> ALLOCATION_SHIFT) & ALLOCATION_MASK;
    }

    public void setNoInit() {
        allocationFlags |= 0x04;
    }

    public boolean isNoInit() {
        return (allocationFlags & 0x04) != 0;
    }

}
