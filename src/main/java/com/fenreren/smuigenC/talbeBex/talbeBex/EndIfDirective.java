package com.fenreren.smuigenC.talbeBex.talbeBex;

import com.fenreren.smuigenC.CGenerator;

/**
 * Closes a preceding ifdef or ifndef.
 */
public class EndIfDirective extends Directive {

	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCEndIf(this);
	}
}
