package com.fenreren.smuigenF.smuigenA;

/**
 * A comment attached to a node or to a type.
 */
public abstract class Comment extends AstNode {
}
