/*
 * Root of the model tree: every node records where it came from in the source and accepts a
 * visitor through visitUsing.
 */
package com.fenreren.microej.systemmicrouigen.model;

import com.fenreren.microej.systemmicrouigen.SystemMicroUIVisitor;
import com.fenreren.microej.systemmicrouigen.generator.TextDumper;
import com.fenreren.microej.systemmicrouigen.util.source.SourceInfo;

public abstract class Node {

	public SourceInfo sourceInfos;

	public Node(SourceInfo sourceInfos) {
		this.sourceInfos = sourceInfos;
	}

	abstract public void visitUsing(SystemMicroUIVisitor v);
	/**
	 * Builds a fresh TextDumper on each call, lets this node drive it, and returns what the dumper
	 * collected, so printing any node renders it as text.
	 */
	@Override
	public String toString() {
		SystemMicroUIVisitor v = new TextDumper();
		visitUsing(v);
		return v.toString();
	}
}
