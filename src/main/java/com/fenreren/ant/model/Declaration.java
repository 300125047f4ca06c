package com.fenreren.ant.model;

/**
 * A declaration of a build object.
 */
public abstract class Declaration extends Task {
	
}
