/*
 * Builds the interface bsp.Constants with two fields, writes it with IceTeaCodeGenerator and
 * compares the whole .iceTea file with the expected text. One field holds a plain int literal and
 * the other an ExternSymbol. The comparison covers blank lines, tab indentation and the trailing
 * tab line before the closing brace.
 */
package com.fenreren.icetea;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.fenreren.icetea.ast.ExternSymbol;
import com.fenreren.java.ast.CompilationUnitDeclaration;
import com.fenreren.java.ast.FieldDeclaration;
import com.fenreren.java.ast.InterfaceDeclaration;
import com.fenreren.java.ast.Modifiers;
import com.fenreren.java.ast.Statement;
import com.fenreren.java.ast.TypeDeclaration;
import com.fenreren.java.ast.TypeReference;
import com.fenreren.java.ast.expressions.IntegerLiteral;

public class IceTeaCodeGeneratorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void printsInterfaceWithExternSymbol() throws Exception {
		InterfaceDeclaration constants = new InterfaceDeclaration(new char[][] { "bsp".toCharArray(), "Constants".toCharArray() });
		constants.modifiers = Modifiers.newPublicModifiers();
		// Fields built from Modifiers(0) print inside the interface with only their type and name.
		FieldDeclaration id = new FieldDeclaration(new Modifiers(0), TypeReference.getIntReference(0),
				new TypeReference(constants), "ID".toCharArray());
		id.initExp = new IntegerLiteral(3);
		FieldDeclaration symbol = new FieldDeclaration(new Modifiers(0), TypeReference.getIntReference(0),
				new TypeReference(constants), "SYMBOL".toCharArray());
		// An ExternSymbol initializer prints as a call IceTea1_0Support.extern("...") with the
		// symbol's name as a string literal.
		symbol.initExp = new ExternSymbol("MICROUI_EVENTGEN_X".toCharArray(), false);
		constants.fieldsOrInitializers = new Statement[] { id, symbol };
		CompilationUnitDeclaration unit = new CompilationUnitDeclaration(new char[][] { "bsp".toCharArray() },
				"Constants".toCharArray(), new TypeDeclaration[] { constants });

		new IceTeaCodeGenerator().generate(unit, folder.getRoot().getPath());

		// The expected text uses ~ for each line break and swaps in the platform separator, so the
		// check holds on any system. "~~~" after the package line gives three separators.
		String eol = System.getProperty("line.separator");
		// The package becomes the bsp folder, and the file takes the .iceTea extension.
		String text = new String(Files.readAllBytes(new File(folder.getRoot(), "bsp/Constants.iceTea").toPath()), "UTF-8");
		assertEquals(("package bsp;~~~public interface Constants{~~\tint ID = 3;~\tint SYMBOL = "
				+ "IceTea1_0Support.extern(\"MICROUI_EVENTGEN_X\");~\t~}").replace("~", eol), text);
	}
}
