package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

/**
 * Modifier flags with the JVM access flag values (1 public, 2 private, 8 static, 0x10 final...);
 * 0x800000 marks a deprecated declaration.
 */
public class Modifiers extends AstNode {

	public static final int AccSuper = 0x20;
	/**
	 * Same value as AccSuper: the JVM reads 0x20 as super on classes and synchronized on methods.
	 */
	public static final int AccSynchronized = 0x20;

	public int bits;

	public Modifiers(int bits) {
		this.bits = bits;
	}

	public static Modifiers newPublicModifiers() {
		return new Modifiers(1);
	}

	public boolean isAbstract() {
		// 0x400 is the JVM abstract flag.
		return (bits & 0x400) != 0;
	}

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateModifiers(this);
	}
}
