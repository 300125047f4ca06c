/*
 * Function declaration in the assembler tree. It holds a name, a label built from that name, and
 * one statement array per section filled by addStatement, with each section's last-used index in
 * stmtsPtr starting at -1.
 */
package com.fenreren.asm.ast;

import com.fenreren.asm.AssemblerVisitor;

public class AssemblerFunction extends AssemblerDeclaration {

	public String name;
	
	public AssemblerStatement[][] stmts;
	public int[] stmtsPtr;
	/**
	 * Created once from the constructor's name; a later change to name does not update it.
	 */
	public AssemblerLabel nameLabel;

	public AssemblerFunction(String name, int sectionCount) {
		this.name = name;
		this.nameLabel = new AssemblerLabel(name);
		this.stmts = new AssemblerStatement[sectionCount][10];
		this.stmtsPtr = new int[sectionCount];
		for (int i = sectionCount; --i >= 0;) {
			this.stmtsPtr[i] = -1;
		}
	}

	@Override
	public void generateUsing(AssemblerVisitor visitor) {
		visitor.generateAssemblerFunction(this);
	}

	public void addStatement(int section, AssemblerStatement stmt) {
		AssemblerStatement[] sectionStmts = this.stmts[section];
		int stmtIndex = ++this.stmtsPtr[section];
		try {
			sectionStmts[stmtIndex] = stmt;
			return;
		} catch (ArrayIndexOutOfBoundsException e) {
			// continue to code below
		}
		// Doubles on overflow. The eleventh statement in a section gets index 10, so the array
		// grows from 10 to 20 and ten entries are copied.
		AssemblerStatement[] newSectionStmts = new AssemblerStatement[stmtIndex * 2];
		System.arraycopy(sectionStmts, 0, newSectionStmts, 0, stmtIndex);
		this.stmts[section] = newSectionStmts;
		newSectionStmts[stmtIndex] = stmt;
	}

}
