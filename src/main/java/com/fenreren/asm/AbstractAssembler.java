package com.fenreren.asm;

import com.fenreren.asm.ast.AssemblerComment;
import com.fenreren.asm.ast.AssemblerCompositeStatement;
import com.fenreren.asm.ast.AssemblerDeclaration;
import com.fenreren.asm.ast.AssemblerFile;
import com.fenreren.asm.ast.AssemblerFunction;
import com.fenreren.asm.ast.AssemblerStatement;

/**
	* An assembler generator writing the text of an assembler tree into a stream.
	* Each node of the tree generates its text by visiting this assembler (AssemblerVisitor).
	* <p>
	* By default, comments are preceded by a semicolon.
	*/
public abstract class AbstractAssembler implements AssemblerVisitor {
		public final static String LN = "\n";

	/**
		* The buffer receiving all generated characters.
		*/
		public StringBuffer stream = new StringBuffer();
		
	@Override
	public String toString() {
		return stream.toString();
	}
	
@Override
	public void generateAssemblerFile(AssemblerFile file) {
		// Declarations are stored in chunked arrays. membersPtr[i] holds the index of the last
		// used slot of chunk i, so the slots after it are skipped. For example, a pointer of 2
		// means slots 0 to 2 are written.
		AssemblerDeclaration[][] decls = file.members;
		int[] sizes = file.membersPtr;
		int i = -1;
		int end = decls.length;
			while (++i < end) {
			AssemblerDeclaration[] decls2 = decls[i];
			int j = -1;
			int end2 = sizes[i] + 1;
				while (++j < end2) {
					AssemblerDeclaration decl = decls2[j];
					decl.generateUsing(this);
					// Every declaration ends with a newline, including the last one.
					stream.append(LN);
			}
		}
	}

@Override
public void generateAssemblerFunction(AssemblerFunction function) {
	// The function's label is written on its own line before its statements.
	function.nameLabel.generateUsing(this);
	stream.append(LN);
	int i = -1;
	int end = function.stmts.length;
		while (++i < end) {
		AssemblerStatement[] stmts2 = function.stmts[i];
		int j = -1;
		/* the pointers hold the index of the last used slot of each array */
		int end2 = function.stmtsPtr[i] + 1;
		while (++j < end2) {
			AssemblerStatement stmt = stmts2[j];
			stmt.generateUsing(this);
			stream.append(LN);
			}
		}
	}

@Override
	public void generateAssemblerComment(AssemblerComment assemblerComment) {
		// The comment is written as the separator, a space, then the text, which gives "; text" by
		// default.
		stream.append(this.getStatementSeparator()).append(' ').append(assemblerComment.comment);
	}

@Override
	public void generateCompositeStatement(AssemblerCompositeStatement compositeStatement) {
		AssemblerStatement[] stmts = compositeStatement.statements;
		int i = -1;
		int end = stmts.length;
			while (++i < end) {
				stmts[i].generateUsing(this);
			// No newline follows the last sub-statement, because the caller appends it.
			if (i < end - 1) {
				stream.append(LN);
			}
		}
	}
	
	/**
	 * By default, comments are preceded by a semicolon.
	 * @return the characters preceding a comment
	 */

	protected String getStatementSeparator() {
		return ";";
	}
}
