/*
 * A SyntaxNode that carries a start and stop offset, an optional SourceInfo and a warning flag; it
 * fills the offsets from explicit ints, a SourceSpan or a SourceInfo.
 */
package com.fenreren.microej.systemmicrouigen.util.source;

import com.fenreren.util.source.SourceSpan;

import common.errors.handler.SyntaxNode;

public abstract class PositionedNode extends SyntaxNode {
	public int start, stop;
	public SourceInfo sourceInfo;
	public boolean isWarning;

	public PositionedNode() {
		// -1 marks a node whose position was never set.
		start = stop = -1;
	}

	public PositionedNode(int start, int stop) {
		setPosition(start, stop);
	}

	public PositionedNode(SourceInfo sourceInfo) {
		// Copies the offsets first; a null sourceInfo throws a NullPointerException here.
		this(sourceInfo.start(), sourceInfo.stop());
		this.sourceInfo = sourceInfo;
	}

	public void setNodePosition(SourceSpan source) {
		setPosition(source.start, source.stop);
	}

	public void setPosition(int start, int stop) {
		this.start = start;
		this.stop = stop;
	}

	@Override
	public int startPosition() { return start; }

	@Override
	public int stopPosition() { return stop; }

	@Override
	public boolean isWarning() { return isWarning; }
}
