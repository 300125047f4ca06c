/*
 * Builds a Java syntax tree for a class demo.Sample whose run method holds a wide range of
 * statement and expression kinds, and a memberless class Plain in the default package. It prints
 * both through JavaSourceGenerator into a temporary folder and then compiles the printed files
 * with the system Java compiler. The printer is judged by whether javac accepts its output, not by
 * comparing text. The printed Sample source serves as the failure message when compilation fails.
 */
package com.fenreren.generator;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.fenreren.java.ast.Block;
import com.fenreren.java.ast.BreakStatement;
import com.fenreren.java.ast.CaseStatement;
import com.fenreren.java.ast.CatchClause;
import com.fenreren.java.ast.ClassDeclaration;
import com.fenreren.java.ast.CompilationUnitDeclaration;
import com.fenreren.java.ast.ConstructorDeclaration;
import com.fenreren.java.ast.ContinueStatement;
import com.fenreren.java.ast.DoStatement;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.FieldDeclaration;
import com.fenreren.java.ast.ForStatement;
import com.fenreren.java.ast.IfStatement;
import com.fenreren.java.ast.InitializerStatement;
import com.fenreren.java.ast.LabelStatement;
import com.fenreren.java.ast.LocalDeclaration;
import com.fenreren.java.ast.MethodDeclaration;
import com.fenreren.java.ast.Modifiers;
import com.fenreren.java.ast.ReturnStatement;
import com.fenreren.java.ast.Statement;
import com.fenreren.java.ast.SwitchStatement;
import com.fenreren.java.ast.SynchronizedStatement;
import com.fenreren.java.ast.ThrowStatement;
import com.fenreren.java.ast.TryStatement;
import com.fenreren.java.ast.TypeDeclaration;
import com.fenreren.java.ast.TypeReference;
import com.fenreren.java.ast.WhileStatement;
import com.fenreren.java.ast.expressions.ArrayAccess;
import com.fenreren.java.ast.expressions.ArrayAllocation;
import com.fenreren.java.ast.expressions.Assignment;
import com.fenreren.java.ast.expressions.BinaryExpression;
import com.fenreren.java.ast.expressions.BooleanLiteral;
import com.fenreren.java.ast.expressions.CastExpression;
import com.fenreren.java.ast.expressions.CharLiteral;
import com.fenreren.java.ast.expressions.ClassLiteral;
import com.fenreren.java.ast.expressions.CompoundAssignment;
import com.fenreren.java.ast.expressions.ConditionalExpression;
import com.fenreren.java.ast.expressions.FieldAccess;
import com.fenreren.java.ast.expressions.IncrementExpression;
import com.fenreren.java.ast.expressions.IntegerLiteral;
import com.fenreren.java.ast.expressions.LocalAccess;
import com.fenreren.java.ast.expressions.MessageSend;
import com.fenreren.java.ast.expressions.NullLiteral;
import com.fenreren.java.ast.expressions.ObjectAllocation;
import com.fenreren.java.ast.expressions.OperatorIds;
import com.fenreren.java.ast.expressions.StringLiteral;
import com.fenreren.java.ast.expressions.ThisExpression;
import com.fenreren.java.ast.expressions.UnaryExpression;

public class JavaSourceGeneratorTest implements OperatorIds {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Splits a dotted name into one char array per segment, so "java.lang.String" gives three
	 * segments. The dot is escaped because split takes a regular expression, and an unescaped "."
	 * would match every character and leave an empty array.
	 */
	private static char[][] name(String dotted) {
		String[] parts = dotted.split("\\.");
		char[][] name = new char[parts.length][];
		for (int i = 0; i < parts.length; i++) {
			name[i] = parts[i].toCharArray();
		}
		return name;
	}

	/**
	 * Modifiers built from the value 0, given to every local declared through local().
	 */
	private static Modifiers none() {
		return new Modifiers(0);
	}

	/**
	 * Wraps a typed local with an initializer. The catch parameters pass null here, so they print
	 * with no initializer.
	 */
	private static LocalDeclaration local(TypeReference type, String name, Expression init) {
		return new LocalDeclaration(type, name.toCharArray(), none(), init);
	}

	private static Block block(Statement... statements) {
		return new Block(statements);
	}

	@Test
	public void printsEveryStatementKindAsCompilableSource() throws Exception {
		// The argument is 0 here for plain int and 1 for the type of the values array below.
		TypeReference intType = TypeReference.getIntReference(0);
		TypeReference string = new TypeReference(name("java.lang.String"), 0);
		TypeReference exception = new TypeReference(name("java.lang.Exception"), 0);
		ClassDeclaration sample = new ClassDeclaration(name("demo.Sample"));
		// Refers to the class under construction, and is used as the declaring type of the count
		// field.
		TypeReference sampleType = new TypeReference(sample);

		FieldDeclaration count = new FieldDeclaration(new Modifiers(2), intType, sampleType, "count".toCharArray());
		count.initExp = new IntegerLiteral(1);
		// This single this.count node is reused in many statements below, so the printer has to
		// accept the same node at several places in the tree.
		FieldAccess thisCount = new FieldAccess(count, new ThisExpression());
		// Declared without an initializer because it becomes run's parameter.
		LocalDeclaration n = new LocalDeclaration(intType, "n".toCharArray(), none());
		ConstructorDeclaration constructor = new ConstructorDeclaration(sample, Modifiers.newPublicModifiers(),
				"Sample".toCharArray(), new LocalDeclaration[0],
				new Statement[] { new Assignment(thisCount, new IntegerLiteral(2)) });

		// Not listed in the body, so it is declared only in the for loop's init part.
		LocalDeclaration i = local(intType, "i", new IntegerLiteral(0));
		LocalDeclaration values = local(TypeReference.getIntReference(1), "values",
				new ArrayAllocation(new Expression[] { new IntegerLiteral(3), new IntegerLiteral(4) }, TypeReference.getIntReference(1)));
		LocalDeclaration type = local(new TypeReference(name("java.lang.Class"), 0), "type", new ClassLiteral(string));
		LocalDeclaration text = local(string, "text", new NullLiteral());
		LocalDeclaration caught = local(exception, "e", null);
		// Setting innerClass makes the allocation print with a class body. The arguments (text,
		// null) must fit a TypeNotPresentException constructor for the result to compile.
		ObjectAllocation anonymous = new ObjectAllocation(new TypeReference(name("java.lang.TypeNotPresentException"), 0),
				new Expression[] { new LocalAccess(text), new NullLiteral() });
		anonymous.innerClass = new ClassDeclaration(name("Anonymous"));
		// An instance initializer block, placed after count in fieldsOrInitializers so it may
		// assign this.count.
		InitializerStatement initializer = new InitializerStatement(block(new Assignment(thisCount, new IntegerLiteral(3))));
		LocalAccess iAccess = new LocalAccess(i);
		LocalAccess nAccess = new LocalAccess(n);
		// The body covers locals with initializers, if/else, a counting for loop, a labelled
		// endless for that can leave through break outer, while, and two do loops (one with a
		// block body, one with a bare statement). It also has a switch with a default case
		// (CaseStatement(null)) and an escaped string literal, try with two catches and a finally
		// block, synchronized, and a final return. The two Date locals share a simple name, so the
		// source compiles only if they are not both imported as Date.
		Statement[] body = {
				values, type, text,
				local(new TypeReference(name("java.util.Date"), 0), "day", new NullLiteral()),
				local(new TypeReference(name("java.sql.Date"), 0), "sqlDay", new NullLiteral()),
				new IfStatement(new BinaryExpression(GreaterThan, nAccess, new IntegerLiteral(10)),
						new ReturnStatement(new UnaryExpression(Minus, nAccess)),
						block(new CompoundAssignment(thisCount, nAccess, AssignmentPlus))),
				new ForStatement(new Expression[0], new LocalDeclaration[] { i },
						new BinaryExpression(LowerThan, iAccess, new IntegerLiteral(2)),
						new Expression[] { new IncrementExpression(PostIncr, iAccess, IncrementExpression.Postfix) },
						block(new Assignment(new ArrayAccess(new LocalAccess(values), new IntegerLiteral(0)), iAccess))),
				new LabelStatement("outer".toCharArray(), new ForStatement(new Expression[0], new LocalDeclaration[0], null,
						new Expression[0], block(new IfStatement(new BooleanLiteral(true),
								new BreakStatement("outer".toCharArray()), new ContinueStatement("outer".toCharArray()))))),
				new WhileStatement(new BinaryExpression(GreaterThan, thisCount, new IntegerLiteral(100)),
						block(new Assignment(thisCount, new CastExpression(new CharLiteral('a'), intType)))),
				new DoStatement(block(new CompoundAssignment(thisCount, new IntegerLiteral(1), AssignmentMinus)),
						new BinaryExpression(GreaterThan, thisCount, new IntegerLiteral(50))),
				new DoStatement(new CompoundAssignment(thisCount, new IntegerLiteral(1), AssignmentMinus),
						new BinaryExpression(GreaterThan, thisCount, new IntegerLiteral(40))),
				new SwitchStatement(nAccess, new Statement[] { new CaseStatement(new IntegerLiteral(1)),
						new Assignment(new LocalAccess(text), new StringLiteral("one \"1\"")), new BreakStatement(null),
						new CaseStatement(null), new Assignment(new LocalAccess(text), new MessageSend("valueOf".toCharArray(),
								name("java.lang.String"), null, new Expression[] { nAccess })) }),
				new TryStatement(block(new MessageSend("parseInt".toCharArray(), name("java.lang.Integer"), null,
						new Expression[] { new LocalAccess(text) })),
						new CatchClause[] { new CatchClause(caught, block(new ThrowStatement(
								new ObjectAllocation(exception, new Expression[] { new LocalAccess(caught) })))),
								new CatchClause(local(new TypeReference(name("java.lang.Error"), 0), "error", null),
										block(new ThrowStatement(anonymous))) },
						block(new Assignment(thisCount, new ConditionalExpression(new BooleanLiteral(false),
								new IntegerLiteral(1), new IntegerLiteral(2), intType)))),
				new SynchronizedStatement(new ThisExpression(), block(new CompoundAssignment(thisCount,
						new MessageSend("length".toCharArray(), string, new LocalAccess(text)), AssignmentPlus))),
				new ReturnStatement(new BinaryExpression(Plus, thisCount, new MessageSend("hashCode".toCharArray(),
						name("java.lang.Object"), new LocalAccess(type)))), };
		// run takes n as its only parameter and returns int. Every path ends in a return, a throw
		// or the endless labelled loop's break, which is what javac needs.
		MethodDeclaration run = new MethodDeclaration(sample, Modifiers.newPublicModifiers(), "run".toCharArray(),
				new LocalDeclaration[] { n }, intType, body);
		// Required for compilation, because the first catch throws a new checked Exception.
		run.exceptions = new TypeReference[] { exception };
		// Registers the constructor, run and count on sample. The printed field and initializer
		// order comes from fieldsOrInitializers, set next.
		sample.initialize(Modifiers.newPublicModifiers(), null, new TypeReference[0],
				new ConstructorDeclaration[] { constructor }, new MethodDeclaration[] { run }, new FieldDeclaration[] { count });
		sample.fieldsOrInitializers = new Statement[] { count, initializer };
		// A class with no members at all, checking that an empty body prints as valid source.
		ClassDeclaration plain = new ClassDeclaration(name("Plain"));
		plain.initialize(new Modifiers(0), null, new TypeReference[0], new ConstructorDeclaration[0],
				new MethodDeclaration[0], new FieldDeclaration[0]);

		// Package segments become folders, so this unit is written as demo/Sample.java under the
		// output root.
		CompilationUnitDeclaration unit = new CompilationUnitDeclaration(name("demo"), "Sample".toCharArray(),
				new TypeDeclaration[] { sample });
		// generate reports success as a boolean, and each unit is written separately into the same
		// root.
		assertTrue(new JavaSourceGenerator().generate(unit, folder.getRoot().getPath()));

		// An empty package name puts Plain.java directly in the root folder, where the compile
		// step looks for it.
		assertTrue(new JavaSourceGenerator().generate(new CompilationUnitDeclaration(new char[0][],
				"Plain".toCharArray(), new TypeDeclaration[] { plain }), folder.getRoot().getPath()));

		File source = new File(folder.getRoot(), "demo/Sample.java");
		String printed = new String(Files.readAllBytes(source.toPath()), "UTF-8");
		// Returns null on a runtime without a compiler, so this test needs a JDK.
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		// Null streams send javac's own messages to the standard streams. Both files are compiled
		// together into a separate classes folder, and exit code 0 means success.
		assertTrue(printed, javac.run(null, null, null, "-d", folder.newFolder("classes").getPath(), source.getPath(),
				new File(folder.getRoot(), "Plain.java").getPath()) == 0);
	}
}
