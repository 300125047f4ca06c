/*
 * Base for preprocessor directive nodes; directives default to no trailing semicolon.
 */
package com.fenreren.cgen.ast.directives;

import com.fenreren.cgen.ast.CGeneratable;
import com.fenreren.cgen.ast.CStatement;

public abstract class Directive extends CStatement implements CGeneratable {
	@Override
	public boolean needSemiColon() {
		return false;
	}
}
