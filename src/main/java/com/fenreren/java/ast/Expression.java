/*
 * Base of expression nodes, which are also statements. Output takes two steps: generateUsing hands
 * the node to the generator as an expression, and each subclass implements generateExpressionUsing
 * for its own kind. A static table maps each OperatorIds code to its symbol for operatorToString.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.expressions.OperatorIds;

/**
 * An expression; used as a statement, it is written followed by a semicolon.
 */
public abstract class Expression extends Statement implements OperatorIds {

	/** The symbol of each operator, indexed by its OperatorIds code. */
	private static final String[] OPERATORS = new String[NbOperator + 1];

	static {
		// Slots not assigned below stay null, and several codes share a symbol: Plus and StringAdd
		// both give +, and the four increment and decrement codes give ++ or --.
		String[] o = OPERATORS;
		o[Plus] = "+"; o[Minus] = "-"; o[Incr] = "++"; o[Decr] = "--"; o[Multiply] = "*"; o[Divide] = "/";
		o[Remainder] = "%"; o[LeftShift] = "<<"; o[RightShift] = ">>"; o[UnsignedRightShift] = ">>>";
		o[LowerThan] = "<"; o[GreaterThan] = ">"; o[LowerThanOrEqual] = "<="; o[GreaterThanOrEqual] = ">=";
		o[Instanceof] = "instanceof"; o[Equal] = "=="; o[NotEqual] = "!="; o[BitwiseAnd] = "&"; o[BitwiseXor] = "^";
		o[BitwiseOr] = "|"; o[And] = "&&"; o[Or] = "||"; o[AssignmentBitwiseAnd] = "&="; o[AssignmentBitwiseXor] = "^=";
		o[AssignmentBitwiseOr] = "|="; o[AssignmentRemainder] = "%="; o[AssignmentPlus] = "+="; o[AssignmentMinus] = "-=";
		o[AssignmentLeftShift] = "<<="; o[AssignmentRightShift] = ">>="; o[AssignmentUnsignedRightShift] = ">>>=";
		o[Assignment] = "="; o[AssignmentMultiply] = "*="; o[AssignmentDivide] = "/="; o[Not] = "!"; o[BitwiseComplement] = "~";
		o[QuestionColon] = "?"; o[StringAdd] = "+"; o[AssignmentStringAdd] = "+="; o[PostIncr] = "++"; o[PreIncr] = "++";
		o[PostDecr] = "--"; o[PreDecr] = "--";
	}

	/**
	 * Each concrete expression dispatches to its own generator method here, as BooleanLiteral does
	 * to generateBooleanLiteral.
	 */
	public abstract void generateExpressionUsing(CodeGenerator visitor);

	@Override
	public void generateUsing(CodeGenerator visitor) {
		visitor.generateExpression(this);
	}

	/**
	 * Appends the symbol of an OperatorIds code, such as "+=" for AssignmentPlus.
	 */
	public static void operatorToString(int operator, StringBuffer buffer) {
		// There is no range check: a code outside the array throws ArrayIndexOutOfBoundsException,
		// and an unassigned slot appends the text null.
		buffer.append(OPERATORS[operator]);
	}
}
