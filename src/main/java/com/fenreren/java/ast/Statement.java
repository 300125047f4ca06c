package com.fenreren.java.ast;

/**
 * Anything that can stand in a body: statements, declarations and expressions.
 */
public abstract class Statement extends AstNode {
}
