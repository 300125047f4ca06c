/*
 * Single constant ASSERT, true; interface fields are implicitly static final.
 */
package com.fenreren.util;

public interface AssertionFlags {
    
    boolean ASSERT = true;

}
