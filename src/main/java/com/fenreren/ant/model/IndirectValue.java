package com.fenreren.ant.model;

import com.fenreren.ant.ProjectVisitor;

/**
 * An occurrence of a value obtained using indirection, usually by expanding of an expression.
 */
public class IndirectValue extends Value {
	
	/**
	 * The expression whose expansion gives this value. For a PropertyReference it is the
	 * declaration's name.
	 */
	public Value indirection;
	
	/**
	 * Construct an indirect value.
	 * @param theIndirection The expression to expand
	 */
	public IndirectValue(Value theIndirection) {
		this.indirection = theIndirection;
	}

	@Override
	public void visitUsing(ProjectVisitor visitor) {
		visitor.visitIndirectValue(this);
	}
}
