/*
 * Marks the range start to stop in a named file, optionally with that file's text so the covered
 * characters can be printed.
 */
package com.fenreren.util.source;

public class SourceSpan {
	public String filename;
	public char[] text;
	public int start, stop;
	
	public SourceSpan(String filename) {
		this.filename = filename;
	}
	
	public SourceSpan(SourceSpan o) {
		// The copy shares o's text array rather than copying it.
		this(o.filename, o.text, o.start, o.stop);
	}
	
	public SourceSpan(String filename, char[] text, int start, int stop) {
		this(filename);
		this.text = text;
		this.start = start;
		this.stop = stop;
	}
	
	public boolean hasTextInfos() {
		return text != null;
	}

	@Override
	public String toString() {
		// Without text only the position is described; stop must not be below start.
		return "file:" + filename + " start:" + start + " stop:" + stop
				+ (hasTextInfos() ? '\n' + new String(text, start, stop - start) : "");
	}
}
