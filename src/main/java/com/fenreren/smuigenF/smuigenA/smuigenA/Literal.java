package com.fenreren.smuigenF.smuigenA.smuigenA;

import com.fenreren.smuigenF.smuigenA.Expression;

/**
 * Common base for all constant expressions.
 */
public abstract class Literal extends Expression {

}
