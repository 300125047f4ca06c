/*
 * Common base for constant expressions; it adds nothing beyond Expression.
 */
package com.fenreren.java.ast.expressions;

import com.fenreren.java.ast.Expression;

public abstract class Literal extends Expression {

}
