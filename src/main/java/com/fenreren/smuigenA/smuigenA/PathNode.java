package com.fenreren.smuigenA.smuigenA;

/**
 * Super-type of PathElement, FileSet and SequentialPath
 */
public abstract class PathNode extends Visitable {
	
}
