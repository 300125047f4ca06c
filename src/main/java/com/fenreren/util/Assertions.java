/*
 * Static checks throwing AssertionError, optionally with a message, when a condition is false; JVM
 * assertion switches do not disable them.
 */
package com.fenreren.util;

public class Assertions {
    
    public static void check(boolean check) {
        if (!check) {
            throw new AssertionError();
        }
    }
    
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

}
