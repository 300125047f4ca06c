// Small replacement for an unavailable outside library, written from its callers.
package common.lang.error;

/**
 * A state that the code never expects to reach.
 */
public class UnexpectedException extends RuntimeException {
}
