package com.fenreren.xml.parser;

/**
 * What one tag of a vocabulary may hold: the tags allowed as its children, the names of its
 * attributes and, for each, whether it is optional.
 */
public class TagDescriptor {

	public final char[] tag;
	public final char[][] allowedChildTags;
	public final char[][] attributeNames;
	/**
	 * optional[i] belongs to attributeNames[i], so both arrays must have the same length.
	 */
	public final boolean[] optional;

	public TagDescriptor(char[] tag, char[][] allowedChildTags, char[][] attributeNames, boolean[] optional) {
		this.tag = tag;
		this.allowedChildTags = allowedChildTags;
		this.attributeNames = attributeNames;
		this.optional = optional;
	}
}
