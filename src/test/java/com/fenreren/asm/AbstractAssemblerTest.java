/*
 * Prints an assembler file through a test subclass of AbstractAssembler and compares the whole
 * text with an expected string. The subclass fixes how instructions, labels, directives and
 * comments look; the expected string fixes the layout left to the base class: members and
 * statements added to group 0 print before those of group 1 whatever the order of addition, and
 * each statement ends its own line.
 */
package com.fenreren.asm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.fenreren.asm.ast.AssemblerComment;
import com.fenreren.asm.ast.AssemblerCompositeStatement;
import com.fenreren.asm.ast.AssemblerDirective;
import com.fenreren.asm.ast.AssemblerEmptyStatement;
import com.fenreren.asm.ast.AssemblerFile;
import com.fenreren.asm.ast.AssemblerFunction;
import com.fenreren.asm.ast.AssemblerInstruction;
import com.fenreren.asm.ast.AssemblerLabel;
import com.fenreren.asm.ast.AssemblerStatement;

public class AbstractAssemblerTest {

	/** The concrete assembler a caller hands in: its own syntax for labels, directives, comments. */
	static class GnuAssembler extends AbstractAssembler {
		@Override
		public void generateAssemblerInstruction(AssemblerInstruction asm) {
			stream.append('\t').append(asm.instruction);
		}

		@Override
		public void generateAssemblerLabel(AssemblerLabel label) {
			stream.append(label.name).append(':');
		}

		/**
		 * Appends nothing, so each of the 11 empty statements below shows up as a bare line break
		 * in the expected text.
		 */
		@Override
		public void generateAssemblerEmptyStatement(AssemblerEmptyStatement stmt) {
		}

		@Override
		public void generateAssemblerDirective(AssemblerDirective directive) {
			stream.append('.').append(directive.name);
			if (directive.parameter != null) {
				stream.append(' ').append(directive.parameter);
			}
		}

		@Override
		protected String getStatementSeparator() {
			// Comments are expected to print as this marker, a space and the text: "@ entry
			// point".
			return "@";
		}
	}

	@Test
	public void printsFileThroughCallerAssembler() {
		AssemblerFile file = new AssemblerFile(2);
		file.addMember(0, new AssemblerDirective("text"));
		file.addMember(0, new AssemblerComment("entry point"));
		AssemblerFunction function = new AssemblerFunction("start", 2);
		function.addStatement(1, new AssemblerInstruction("bx lr"));
		// Added after "bx lr" but in group 0, so it is expected to print first.
		function.addStatement(0, new AssemblerInstruction("mov r0, #1"));
		function.addStatement(0, new AssemblerCompositeStatement(new AssemblerStatement[] {
				new AssemblerLabel("loop"), new AssemblerInstruction("b loop") }));
		for (int i = 0; i < 11; i++) {
			function.addStatement(0, new AssemblerEmptyStatement());
		}
		file.addMember(1, function);
		file.addMember(1, new AssemblerDirective("size", "start, .-start"));

		GnuAssembler assembler = new GnuAssembler();
		file.generateUsing(assembler);

		StringBuilder expected = new StringBuilder(".text\n@ entry point\nstart:\n\tmov r0, #1\nloop:\n\tb loop\n");
		for (int i = 0; i < 11; i++) {
			expected.append('\n');
		}
		expected.append("\tbx lr\n\n.size start, .-start\n");
		assertEquals(expected.toString(), assembler.toString());
	}
}
