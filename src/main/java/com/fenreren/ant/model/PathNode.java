package com.fenreren.ant.model;

/**
 * Super-type of PathElement, FileSet and SequentialPath
 */
public abstract class PathNode extends Visitable {
	
}
