// Small replacement for an unavailable outside library, written from its callers.
package common.errors.handler;

/**
 * A report that points at a region of a source: an error or a warning with a message. It is a
 * Throwable, so a parser can throw it and an error handler can keep it.
 */
public abstract class SyntaxNode extends RuntimeException {

	/** Set by the constructor or later by the report itself. */
	protected String message;

	protected SyntaxNode() {
	}

	protected SyntaxNode(String message) {
		this.message = message;
	}

	public abstract int startPosition();

	public abstract int stopPosition();

	public abstract boolean isWarning();

	@Override
	public String getMessage() {
		return message;
	}
}
