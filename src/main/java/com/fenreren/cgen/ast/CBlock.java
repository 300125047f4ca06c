/*
 * Block statement that keeps statements and local declarations in two separate growable arrays of
 * ten initial slots. Each array has a pointer to its last used slot, which is -1 when the array is
 * empty. Adding a local renames it first if a local of this block already has that name.
 */
package com.fenreren.cgen.ast;

import com.common.util.CharArrayUtil;
import com.fenreren.cgen.CGenerator;

public class CBlock extends CStatement {
	public CStatement[] statements;
	/**
	 * Index of the last stored statement, so the count is statementsPtr + 1.
	 */
	public int statementsPtr;
	public CLocalDeclaration[] locals;
	public int localsPtr;
	
	public CBlock() {
		this.statements = new CStatement[10];
		this.statementsPtr = -1;
		this.locals = new CLocalDeclaration[10];
		this.localsPtr = -1;		
	}

	public void generateUsing(CGenerator generator) {
		generator.generateCBlock(this);
	}
	
	public void addStatement(CStatement stm) {
		// An empty sequence (expressionsPtr of -1) is dropped and never stored.
		if (stm instanceof CSequence) {
			if (((CSequence)stm).expressionsPtr == -1) { // No sub expression to add
				return;
			}
		}
		try {
			this.statements[++this.statementsPtr] = stm;
		} catch (ArrayIndexOutOfBoundsException e) {
			// Array full: double its size and store the statement
			System.arraycopy(this.statements, 0, this.statements = new CStatement[this.statementsPtr * 2], 0, this.statementsPtr);
			// The pointer was incremented before the exception, so it already equals the old
			// length: with 10 slots it becomes 10, the new array has 20 slots and the statement is
			// stored at index 10.
			this.statements[this.statementsPtr] = stm;
		}
			
	}
	
	public void addLocalDeclaration(CLocalDeclaration localDeclaration) {
		int i = 0;
		char[] initialName = localDeclaration.name;
		
		// Avoid local name collision
		while (this.isLocalNameTaken(localDeclaration.name)) {
			// Each suffix is tried on the original name and is not added to the last attempt:
			// 'tmp' becomes 'tmp0', then 'tmp1', until no stored local matches. The caller's
			// declaration object is renamed in place.
			localDeclaration.name = new String(initialName).concat(Integer.toString(i)).toCharArray();
			i++;
		}
		
		try {
			this.locals[++this.localsPtr] = localDeclaration;
		} catch (ArrayIndexOutOfBoundsException e) {
			// Array full: double its size and store the declaration
			System.arraycopy(this.locals, 0, this.locals = new CLocalDeclaration[this.localsPtr * 2], 0, this.localsPtr);
			this.locals[this.localsPtr] = localDeclaration;
		}		
	}
	
	public boolean needSemiColon() {
		return false;
	}
	
	public boolean isBlock() {
		return true;
	}
	
	private boolean isLocalNameTaken(char[] name) {
		// Scans the stored locals from last to first and checks only this block's locals.
		for (int index = this.localsPtr + 1; --index >= 0; ) {
			if (CharArrayUtil.equals(this.locals[index].name, name)) {
				return true;
			}
		}
		return false;
	}
}
