/*
 * Bit set of C declaration modifiers. Each flag is a distinct power of two, so flags combine with
 * OR and are tested with AND.
 */
package com.fenreren.cgen.ast;

public class CModifiers {
	/**
	 * For example, 9 is const plus static: 9 & 1 and 9 & 8 are nonzero, while 9 & 2 is zero.
	 */
	public int flags;
	public static final int noFlags = 0;
	public static final int constFlag = 1;
	public static final int externFlag = 2;
	public static final int volatileFlag = 4;
	public static final int staticFlag = 8;
	public static final int inlineFlag = 16;
	
	public CModifiers(int flags) {
		this.flags = flags;
	}

	public boolean isConst() {
		return (this.flags & constFlag) != 0;
	}
	
	public boolean isExtern() {
		return (this.flags & externFlag) != 0;
	}
	
	public boolean isVolatile() {
		return (this.flags & volatileFlag) != 0;
	}
	
	public boolean isStatic() {
		return (this.flags & staticFlag) != 0;
	}
	
	public boolean isInline() {
		return (this.flags & inlineFlag) != 0;
	}
	
}
