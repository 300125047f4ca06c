/*
 * A file node that keeps its members in the MemberOrder given at construction. addMember forwards
 * to that order, and addInclude first scans the chosen set so that a given file reference is
 * included at most once there.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;
import com.fenreren.cgen.ast.directives.IncludeDirective;

public class SourceFile extends FileReference{

	public MemberOrder fileOrder; 

	public SourceFile(MemberOrder fileOrder) {
		this.fileOrder = fileOrder;
	}
	
	@Override
	public void generateUsing(CGenerator c) {
		c.generateCFile(this);
	}

	public void addMember(int position, CGeneratable cStatement) {
		fileOrder.addMember(position, cStatement);
	}

	@Override
	public boolean needSemiColon() {
		return false; 
	}
	
	/**
	 * The filename followed by the extension, both taken from the location.
	 */
	public String toString() {
		return getFilename()+getExtension(); 
	}

	public boolean isCLibraryReference() {
		return false;
	}

	public void addInclude(int memberIdentifier, IncludeDirective cIncludeStatement) {
		final CGeneratable[] members = fileOrder.members[memberIdentifier];
		// Starts one past the last index, so the pre-decrement visits every filled slot from last
		// to first.
		int currentPtr = fileOrder.membersPtr[memberIdentifier] + 1 ;
		while (--currentPtr >= 0) {
			// Matches the file reference by identity, not by equals.
			if ((members[currentPtr] instanceof IncludeDirective)
					&& ((IncludeDirective) members[currentPtr]).fileReference == cIncludeStatement.fileReference
					) {
				return;
			}
		}
		this.addMember(memberIdentifier, cIncludeStatement);
	}

}
