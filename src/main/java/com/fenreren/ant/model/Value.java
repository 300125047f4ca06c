package com.fenreren.ant.model;

/**
 * A sequence of symbols, or a sequence of hard tokens, for forming an expression.
 */
public abstract class Value extends Visitable {

	/**
	 * A shared empty literal. Its field is public and mutable, so changing it affects every user.
	 */
	public final static Value EMPTY = new LiteralValue("");
}
