/*
 * A conditional-block end directive with no fields; output is delegated to the generator.
 */
package com.fenreren.cgen.ast.directives;

import com.fenreren.cgen.CGenerator;

public class EndIfDirective extends Directive {

	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCEndIf(this);
	}
}
