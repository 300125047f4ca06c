package com.fenreren.smuigenA.smuigenA;

/**
 * A task. Tasks are the basic units of build process.
 */
public abstract class Task2 extends Visitable {
	
}
