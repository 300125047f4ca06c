package talbeBex;

/**
 * Marker interface without members.
 */
public interface Marker { }
