// Small replacement for an unavailable outside library, written from its callers.
package common.util.error;

/**
 * A case that the code never expects to reach.
 */
public class UnexpectedCaseError extends Error {
}
