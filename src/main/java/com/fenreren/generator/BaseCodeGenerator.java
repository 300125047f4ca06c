package com.fenreren.generator;

/**
 * Skeleton for code visitors.
 *
 */
public abstract class BaseCodeGenerator extends CodeGenerator {

}
