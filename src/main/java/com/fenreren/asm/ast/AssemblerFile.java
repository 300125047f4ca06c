/*
 * Root of the assembler tree. It keeps declarations in growable arrays, one per section, and a
 * list of extern symbol names with no duplicates. Its FileLocation methods all forward to a
 * DefaultFileLocation. Sections are plain indexes from zero up to the constructor's count minus
 * one, and addMember keeps each section's array and its counter in step. generateUsing passes the
 * whole file to the visitor's file generator.
 */
package com.fenreren.asm.ast;

import com.fenreren.DefaultFileLocation;
import com.fenreren.FileLocation;
import com.fenreren.asm.AssemblerVisitor;

public class AssemblerFile extends AssemblerNode implements FileLocation {

	protected DefaultFileLocation fileName;

	/**
	 * Holds one array per section, and membersPtr holds the index of the last filled slot in each,
	 * -1 when empty. A section's count is its pointer plus one, and the slots past it are null.
	 */
	public AssemblerDeclaration[][] members;
	public int[] membersPtr;
	
	public String[] externSymbols;
	public int externSymbolsPtr;

	public AssemblerFile(int sectionCount) {
		this.fileName = new DefaultFileLocation();
		
		this.members = new AssemblerDeclaration[sectionCount][5];
		this.membersPtr = new int[sectionCount];
		for (int i = sectionCount; --i >= 0;) {
			this.membersPtr[i] = -1;
		}
		
		this.externSymbols = new String[10];
		this.externSymbolsPtr = -1;
	}
	
	/**
	 * Check if an extern symbol is already known
	 * 
	 * @param symbol the extern symbol name
	 * @return True if the symbol was registered on this call 
	 */
	public boolean addImportExternSymbol(String symbol) {
		// Scans the filled slots from newest to oldest. With the pointer at -1 the loop body never
		// runs, so the first symbol is always added.
		for (int i=externSymbolsPtr+1; --i>=0;) {
			if (externSymbols[i].equals(symbol)) {
				// Already known
				return false;
			}
		}
		try {
			externSymbols[++externSymbolsPtr] = symbol;
			return true;
		} catch (ArrayIndexOutOfBoundsException e) {
			// continue to code below
		}
		// Reached when the pre-increment has pushed the pointer up to the capacity. At 10 the
		// array grows to 20, the 10 old names are copied, and the new one goes to index 10.
		String[] newSympols = new String[externSymbolsPtr * 2];
		System.arraycopy(externSymbols, 0, newSympols, 0, externSymbolsPtr);
		externSymbols = newSympols;
		externSymbols[externSymbolsPtr] = symbol;
		return true;
	}

	@Override
	public void generateUsing(AssemblerVisitor visitor) {
		visitor.generateAssemblerFile(this);
	}

	// FileLocation methods //

	@Override
	public void setName(char[][] pathComponents, String name, String extension) {
		this.fileName.setName(pathComponents, name, extension);
	}

	@Override
	public void setName(char[][] pathComponents, String name,
			String extensionOverload, String extension) {
		this.fileName.setName(pathComponents, name, extensionOverload,
				extension);
	}

	@Override
	public String getDirectory(char pathSeparator) {
		return this.fileName.getDirectory(pathSeparator);
	}

	@Override
	public String getExtension() {
		return this.fileName.getExtension();
	}

	@Override
	public String getFilename() {
		return this.fileName.getFilename();
	}

	@Override
	public String getRelativePath(char pathSeparator) {
		return this.fileName.getRelativePath(pathSeparator);
	}
	
	public void addMember(int section, AssemblerDeclaration member) {
		AssemblerDeclaration[] sectionMembers = this.members[section];
		// The counter is advanced before the store. A section index out of range already fails on
		// the array read above, which leaves every counter unchanged.
		int memberIndex = ++this.membersPtr[section];
		try {
			sectionMembers[memberIndex] = member;
			return;
		} catch (ArrayIndexOutOfBoundsException e) {
			// continue to code below
		}
		// Grows by doubling. For example, a sixth member in a section gets index 5, the array
		// grows from 5 to 10, and the five old entries are copied.
		AssemblerDeclaration[] newSectionMembers = new AssemblerDeclaration[memberIndex * 2];
		System.arraycopy(sectionMembers, 0, newSectionMembers, 0, memberIndex);
		this.members[section] = newSectionMembers;
		newSectionMembers[memberIndex] = member;
	}

}
