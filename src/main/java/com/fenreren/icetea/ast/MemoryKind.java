/*
 * Two int constants telling RAM, 0, apart from ROM, 1.
 */
package com.fenreren.icetea.ast;

public interface MemoryKind {
    public int RAM = 0;
    public int ROM = 1;

}
