// Small replacement for an unavailable outside library, written from its callers.
package common.errors.handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects error and warning reports in the order they come and prints them on demand.
 */
public class ErrorHandler {

	private final List<String> reports = new ArrayList<String>();
	private int printed;
	private boolean hasError;

	public void addNoFile(SyntaxNode node) {
		add(node, node.getMessage());
	}

	public void addErrorOnFile(String path, SyntaxNode node) {
		add(node, path + ": " + node.getMessage());
	}

	/**
	 * The line is counted from 1 up to the node's start position in the source.
	 */
	public void addErrorOnSource(char[] source, String path, SyntaxNode node) {
		int line = 1;
		int end = Math.min(node.startPosition(), source == null ? 0 : source.length);
		for (int i = 0; i < end; i++) {
			if (source[i] == '\n') {
				line++;
			}
		}
		add(node, path + ":" + line + ": " + node.getMessage());
	}

	public boolean hasError() {
		return hasError;
	}

	/**
	 * Prints the reports not printed yet on the error stream.
	 */
	public void outputError() {
		for (; printed < reports.size(); printed++) {
			System.err.println(reports.get(printed));
		}
	}

	private void add(SyntaxNode node, String text) {
		if (node.isWarning()) {
			reports.add("warning: " + text);
		} else {
			reports.add(text);
			hasError = true;
		}
	}
}
