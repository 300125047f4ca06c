/*
 * Base class for statement nodes. isBlock is false unless a subclass overrides it, as CBlock does.
 */
package com.fenreren.cgen.ast;

public abstract class CStatement extends CNode {

	public boolean isBlock() {
		return false;
	}

}
