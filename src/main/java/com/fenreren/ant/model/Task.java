package com.fenreren.ant.model;

/**
 * A task. Tasks are the basic units of build process.
 */
public abstract class Task extends Visitable {
	
}
