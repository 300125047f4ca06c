package com.fenreren.asm;

/**
 * Context of an Assembler.
 */
public class AssemblerContext {

	/** The shared assembler instance. */
	public static AbstractAssembler Singleton;
}
