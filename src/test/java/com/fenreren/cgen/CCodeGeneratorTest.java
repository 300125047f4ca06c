/*
 * Builds a small C source model, renders it through CCodeGenerator and searches the printed text
 * for two declarations. The first is a global int array carrying an assembler label, the second a
 * function that takes a struct parameter.
 */
package com.fenreren.cgen;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.fenreren.cgen.ast.CArrayType;
import com.fenreren.cgen.ast.CAsmDirective;
import com.fenreren.cgen.ast.CBlock;
import com.fenreren.cgen.ast.CGlobalDeclaration;
import com.fenreren.cgen.ast.CParameterDeclaration;
import com.fenreren.cgen.ast.CStructType;
import com.fenreren.cgen.ast.CType;
import com.fenreren.cgen.ast.FunctionDeclaration;
import com.fenreren.cgen.ast.MemberOrder;
import com.fenreren.cgen.ast.SourceFile;

public class CCodeGeneratorTest {

	@Test
	public void writesStructParametersAndLabelledGlobalArrays() {
		SourceFile file = new SourceFile(new MemberOrder());
		// The assertion below expects this type to print as the declarator table[4], with the last
		// argument inside the brackets.
		CGlobalDeclaration table = new CGlobalDeclaration(new CArrayType("int".toCharArray(), 0, 4), "table".toCharArray());
		table.labelDirective = new CAsmDirective("TABLE");
		// Each member is filed under an id taken from the file's own MemberOrder, which picks the
		// kind of declaration it becomes.
		file.addMember(file.fileOrder.getGlobalVariableDeclaration(), table);
		FunctionDeclaration move = new FunctionDeclaration();
		move.name = "move";
		move.returnType = new CType("void".toCharArray());
		move.addParameter(new CParameterDeclaration(new CStructType("point".toCharArray()), "to".toCharArray()));
		move.block = new CBlock();
		file.addMember(file.fileOrder.getFunctionImplementationId(), move);

		CCodeGenerator generator = new CCodeGenerator();
		file.generateUsing(generator);
		// The generator writes into its stream during generateUsing, so the text is read only
		// after generation has finished.
		String source = generator.getStream().toString();
		// The label directive is printed between the declarator and the semicolon, and a space
		// comes before the semicolon.
		assertTrue(source, source.contains("int table[4] __asm(\"TABLE\") ;"));
		// A CStructType parameter is printed with the struct keyword in front of its tag name.
		assertTrue(source, source.contains("void move(struct point to)"));
	}
}
