package com.fenreren.java.ast;

/**
 * A comment attached to a node or to a type.
 */
public abstract class Comment extends AstNode {
}
