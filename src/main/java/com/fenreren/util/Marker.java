package com.fenreren.util;

/**
 * Marker interface without members.
 */
public interface Marker { }
