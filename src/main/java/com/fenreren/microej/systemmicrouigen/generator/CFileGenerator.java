package com.fenreren.microej.systemmicrouigen.generator;

import com.fenreren.cgen.ast.MemberOrder;
import com.fenreren.cgen.ast.SourceFile;
import com.fenreren.microej.systemmicrouigen.ExportConstants;
import com.fenreren.microej.systemmicrouigen.model.Input;
import com.fenreren.microej.systemmicrouigen.model.InputPump;
import com.fenreren.cgen.ast.directives.DefineDirective;

/**
 * Builds the C header of the event generators: one #define MICROUI_EVENTGEN_name per event
 * generator, to its id, or to the disabled symbol when it is disabled.
 */
public class CFileGenerator extends NodeVisitor implements ExportConstants {

	public SourceFile cFile = new SourceFile(new MemberOrder());

	@Override
	public void visitInputPump(InputPump inputPump) {
		// Every generator of the pump gets a define, enabled or not, so the header always names
		// all of them.
		for (Input gen : inputPump.gens) {
			visitEventGenerator(gen);
		}
	}

	public void visitEventGenerator(Input node) {
		// An enabled generator with id 2 gets the value "2"; a disabled one gets
		// C_EVENTGEN_DISABLE whatever its id.
		String value = node.isEnabled() ? Integer.toString(node.id) : C_EVENTGEN_DISABLE;
		DefineDirective define = new DefineDirective((C_EVENTGEN_HEADER + new String(node.name)).toCharArray(),
				value.toCharArray());
		cFile.addMember(cFile.fileOrder.getDefineId(), define);
	}
}
