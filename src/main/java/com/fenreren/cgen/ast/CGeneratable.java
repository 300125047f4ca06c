/*
 * Contract for nodes the generator can emit: render the node, report whether a semicolon follows
 * and report whether a comment is present.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public interface CGeneratable {

	public void generateUsing(CGenerator generator);
	public boolean needSemiColon();
	public boolean hasComment();
}
