package com.fenreren.smuigenA.smuigenA;

/**
 * A declaration of a build object.
 */
public abstract class Declaration extends Task2 {
	
}
