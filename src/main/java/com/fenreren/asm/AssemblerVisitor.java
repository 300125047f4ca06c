package com.fenreren.asm;

import com.fenreren.asm.ast.AssemblerComment;
import com.fenreren.asm.ast.AssemblerCompositeStatement;
import com.fenreren.asm.ast.AssemblerDirective;
import com.fenreren.asm.ast.AssemblerEmptyStatement;
import com.fenreren.asm.ast.AssemblerFile;
import com.fenreren.asm.ast.AssemblerFunction;
import com.fenreren.asm.ast.AssemblerInstruction;
import com.fenreren.asm.ast.AssemblerLabel;

/**
 * A visitor of an assembler file tree structure, generating the text
 * of each visited node.
 */
public interface AssemblerVisitor {
	/** Generate an instruction */
	void generateAssemblerInstruction(AssemblerInstruction asm);

	/** Generate a label*/
	void generateAssemblerLabel(AssemblerLabel label);

	/** Generate an empty statement */
	void generateAssemblerEmptyStatement(AssemblerEmptyStatement stmt);

	/** Generate a comment */
	void generateAssemblerComment(AssemblerComment comment);

	/** Generate a composite statement */
	void generateCompositeStatement(AssemblerCompositeStatement statement);

	/** Generate an assembler directive */
	void generateAssemblerDirective(AssemblerDirective directive);

	/** Generate a file */
	void generateAssemblerFile(AssemblerFile file);

	/** Generates a function */
	void generateAssemblerFunction(AssemblerFunction method);
}
