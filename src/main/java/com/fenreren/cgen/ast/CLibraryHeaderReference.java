/*
 * File reference flagged as a C library reference whose generateUsing leaves the generator
 * untouched.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CLibraryHeaderReference extends FileReference {
	public boolean isCLibraryReference() {
		return true;
	}
	
	public void generateUsing(CGenerator generator) {
	}
	
	public boolean needSemiColon() {
		return false;
	}
}
