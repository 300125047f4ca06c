/*
 * C library file reference whose generateUsing is empty and which asks for no semicolon.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CLibraryReference extends FileReference {
	public boolean isCLibraryReference() {
		return true;
	}
	
	public void generateUsing(CGenerator generator) {
	}
	
	public boolean needSemiColon() {
		return false;
	}
}
