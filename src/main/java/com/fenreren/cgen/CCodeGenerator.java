/*
 * Turns a tree of C syntax nodes into C source text. Each generate method writes one kind of node
 * and passes this generator to its child nodes through generateUsing, so the output grows
 * depth-first in one shared StringBuffer. The buffer and the indent level are the state that all
 * methods share. Blocks, initializers, struct bodies and non-block branch bodies raise the level
 * on entry and lower it before their closing line, so nesting depth decides how many tabs follow
 * each line break. Statement terminators are appended by the enclosing file, block, loop or branch
 * when a child reports needSemiColon. Callers read the text through getStream or toString and call
 * reset before reusing the instance.
 */
package com.fenreren.cgen;

import com.fenreren.cgen.ast.CArrayAccess;
import com.fenreren.cgen.ast.CArrayInitialization;
import com.fenreren.cgen.ast.CArrayType;
import com.fenreren.cgen.ast.CAsmDirective;
import com.fenreren.cgen.ast.CAssignmentExpression;
import com.fenreren.cgen.ast.CBreakStatement;
import com.fenreren.cgen.ast.CCaseStatement;
import com.fenreren.cgen.ast.CFunctionDeclaration;
import com.fenreren.cgen.ast.CFunctionPointerCall;
import com.fenreren.cgen.ast.CFunctionPointerDeclaration;
import com.fenreren.cgen.ast.CGlobalAccess;
import com.fenreren.cgen.ast.CGlobalDeclaration;
import com.fenreren.cgen.ast.CGotoStatement;
import com.fenreren.cgen.ast.CIfStatement;
import com.fenreren.cgen.ast.CLabel;
import com.fenreren.cgen.ast.CLiteral;
import com.fenreren.cgen.ast.CLocalAccess;
import com.fenreren.cgen.ast.CLocalDeclaration;
import com.fenreren.cgen.ast.CGeneratable;
import com.fenreren.cgen.ast.CFunctionCall;
import com.fenreren.cgen.ast.CModifiers;
import com.fenreren.cgen.ast.COffsetofExpression;
import com.fenreren.cgen.ast.COperator;
import com.fenreren.cgen.ast.CParameterDeclaration;
import com.fenreren.cgen.ast.CReturnStatement;
import com.fenreren.cgen.ast.CSequence;
import com.fenreren.cgen.ast.CSizeofExpression;
import com.fenreren.cgen.ast.CStatement;
import com.fenreren.cgen.ast.CStructInitialization;
import com.fenreren.cgen.ast.CStructDeclaration;
import com.fenreren.cgen.ast.CSwitchStatement;
import com.fenreren.cgen.ast.CTernaryExpression;
import com.fenreren.cgen.ast.CTwoOperandsExpression;
import com.fenreren.cgen.ast.CType;
import com.fenreren.cgen.ast.CTypeDef;
import com.fenreren.cgen.ast.CTypeDefForFunctionPointer;
import com.fenreren.cgen.ast.CUnaryExpression;
import com.fenreren.cgen.ast.CWhileStatement;
import com.fenreren.cgen.ast.CBlock;
import com.fenreren.cgen.ast.CCastExpression;
import com.fenreren.cgen.ast.CComment;
import com.fenreren.cgen.ast.CommentStatement;
import com.fenreren.cgen.ast.CompoundAssignmentExpression;
import com.fenreren.cgen.ast.ContinueStatement;
import com.fenreren.cgen.ast.DefaultStatement;
import com.fenreren.cgen.ast.DefineExpression;
import com.fenreren.cgen.ast.DoWhileStatement;
import com.fenreren.cgen.ast.FieldAccessExpression;
import com.fenreren.cgen.ast.FieldDeclaration;
import com.fenreren.cgen.ast.attributes.AttributeList;
import com.fenreren.cgen.ast.attributes.RawAttribute;
import com.fenreren.cgen.ast.directives.DefineDirective;
import com.fenreren.cgen.ast.directives.EndIfDirective;
import com.fenreren.cgen.ast.directives.ErrorOrWarningDirective;
import com.fenreren.cgen.ast.directives.ExternCDirective;
import com.fenreren.cgen.ast.directives.IfDefDirective;
import com.fenreren.cgen.ast.directives.IfNDefDirective;
import com.fenreren.cgen.ast.directives.IncludeDirective;
import com.fenreren.cgen.ast.directives.PragmaDirective;
import com.fenreren.cgen.ast.SourceFile;
import com.fenreren.cgen.ast.ForStatement;
import com.fenreren.cgen.ast.FunctionDeclaration;
import com.fenreren.cgen.ast.FunctionAddressExpression;

import common.util.error.UnexpectedCaseError;

/**
 * An instance is able to <em>textually</em> generate C code from
 * {@link CGeneratable CGeneratables} by going down in their hierarchy tree.
 */
public class CCodeGenerator implements CGenerator {
	/**
	 * Output accumulates here. reset swaps in a fresh empty buffer, so a reference taken from
	 * getStream before a reset still holds the old text and sees no later output.
	 */
	protected StringBuffer buffer;
	/**
	 * Number of tabs written after each newLineIndented call. Every method that increments it
	 * decrements it again before writing its closing line, so after a node is written the level is
	 * back to its value on entry.
	 */
	protected int indentLevel;
	/**
	 * Starts as the platform separator and can be replaced through setLineSeparator, for example
	 * with "\n" to get byte-identical output on every host.
	 */
	protected String lineSeparator;

	/**
	 * reset runs first to create the buffer, and the separator is read afterwards. reset never
	 * touches the separator, so a separator set later survives every reset.
	 */
	public CCodeGenerator() {
		reset();
		lineSeparator = System.getProperty("line.separator");
	}

	/**
	 * Clears the text and the indentation but keeps the chosen line separator.
	 */
	public void reset() {
		this.indentLevel = 0;
		this.buffer = new StringBuffer();
	}

	public StringBuffer getStream() {
		return this.buffer;
	}

	/**
	 * Affects only line breaks written after the call, not text already in the buffer.
	 */
	public void setLineSeparator(String newSeparator) {
		this.lineSeparator = newSeparator;
	}

	protected void newLine() {
		newLines(1);
	}

	/**
	 * The pre-decrement loop appends the separator exactly nLines times. For nLines = 2 the test
	 * sees 1 and 0 and then stops at -1; zero or a negative count appends nothing.
	 */
	protected void newLines(int nLines) {
		while (--nLines >= 0) {
			buffer.append(lineSeparator);
		}
	}

	/**
	 * Breaks the line and writes level tabs, so the next token starts at that depth. level is a
	 * copy, so counting it down leaves indentLevel unchanged.
	 */
	protected void newLineIndented(int level) {
		newLine();

		while (--level >= 0) {
			buffer.append('\t');
		}
	}

	// C G E N E R A T I O N

	@Override
	public void generateCFile(SourceFile file) {
		// members is a jagged array of groups. membersPtr[i] is the index of the last used slot in
		// group i, so slots past it are ignored, and a group whose pointer is -1 contributes
		// nothing.
		CGeneratable[][] members = file.fileOrder.members;
		int[] membersPtr = file.fileOrder.membersPtr;
		// Remembers whether the previous member had a comment, so an extra line break can also
		// separate a commented member from the uncommented one that follows it.
		boolean lastHasComment = false;
		// Starting at -1 and pre-incrementing in the test visits indexes 0 to length-1; this loop
		// form is used throughout the class.
		for (int i = -1; ++i < members.length;) {
			for (int j = -1; ++j < membersPtr[i] + 1;) {
				CGeneratable member = members[i][j];
				// A commented member gets an extra break before it, and an uncommented member gets
				// one only when it follows a commented one. So two commented members in a row each
				// get their own extra break.
				if (member.hasComment()) {
					newLineIndented(indentLevel);
					lastHasComment = true;
				} else if (lastHasComment) {
					newLineIndented(indentLevel);
					lastHasComment = false;
				}
				member.generateUsing(this);
				if (member.needSemiColon()) {
					this.buffer.append(';');
				}
				// Every member ends with a line break, so consecutive uncommented members sit on
				// adjacent lines.
				newLineIndented(indentLevel);
			}
		}
	}

	/**
	 * Always emits the angle-bracket form. The extension is appended right after the filename with
	 * no separator, so any dot must be part of the extension value: path "sys", filename "types"
	 * and extension ".h" give #include <sys/types.h>.
	 */
	@Override
	public void generateCInclude(IncludeDirective include) {
		this.buffer.append("#include <");
		// The path is written with '/' on every host.
		String path = include.fileReference.getRelativePath('/');
		// An empty relative path means the file is at the include root, so no leading slash is
		// written.
		if (!path.equals("")) {
			this.buffer.append(path).append('/');
		}
		this.buffer.append(include.fileReference.getFilename()).append(include.fileReference.getExtension()).append(">");
	}

	/**
	 * The header is followed by a line break at the current depth and then the body block. With a
	 * null block, only the signature and that trailing break are emitted.
	 */
	@Override
	public void generateCFunction(FunctionDeclaration function) {
		writeFunctionHeader(function);
		newLineIndented(indentLevel);
		if (function.block != null)
			function.block.generateUsing(this);
	}

	// writes the signature of the function, attributes included
	protected void writeFunctionHeader(FunctionDeclaration function) {
		writeFunctionSignature(function, true);
	}

	protected void writeFunctionSignature(FunctionDeclaration function, boolean printAttributes) {
		if (function.comment != null) {
			function.comment.generateUsing(this);
			newLineIndented(indentLevel);
		}
		if (function.pragmas != null) {
			final PragmaDirective[] pragmas = function.pragmas;
			final int length = pragmas.length;
			for (int i = -1; ++i < length;) {
				pragmas[i].generateUsing(this);
				newLineIndented(indentLevel);
			}
		}
		if (printAttributes && function.beforeAttributes != null) {
			function.beforeAttributes.generateUsing(this);
			this.buffer.append(' ');
		}
		if (function.modifiers != null) {
			writeStorageModifiers(function.modifiers);
		}
		writeCompositeTypeName(function.returnType);
		this.buffer.append(' ');
		if (printAttributes && function.afterAttributes != null) {
			function.afterAttributes.generateUsing(this);
			this.buffer.append(' ');
		}
		String functionName = function.getName();
		this.buffer.append(functionName).append('(');

		// parametersPtr is the last used index, or -1 for none. An empty list becomes (void),
		// which in C declares a function that takes no arguments rather than one with unspecified
		// parameters.
		int parametersCount = function.parametersPtr + 1;
		if (parametersCount == 0) {
			this.buffer.append("void");
		} else {
			for (int i = -1; ++i < parametersCount;) {
				function.parameters[i].generateUsing(this);
				// The separator goes only between parameters, so three parameters a, b and c give
				// "a, b, c" with no trailing comma.
				if (i < parametersCount - 1) {
					this.buffer.append(", ");
				}
			}
		}
		this.buffer.append(')');
	}

	/**
	 * Parentheses are added only when there are at least two expressions (expressionsPtr >= 1), so
	 * the comma operator cannot bind with surrounding operators. A single expression is written
	 * bare, and an empty sequence writes nothing.
	 */
	@Override
	public void generateCSequence(CSequence sequenceExp) {
		boolean insertParenthesis = sequenceExp.expressionsPtr >= 1;
		if (insertParenthesis) {
			this.buffer.append('(');
		}
		int expressionsCount = sequenceExp.expressionsPtr + 1;
		for (int i = -1; ++i < expressionsCount;) {
			sequenceExp.expressions[i].generateUsing(this);
			if (i < expressionsCount - 1) {
				this.buffer.append(',');
			}
			// With 45 expressions, breaks follow indexes 20 and 40. The comma is written before
			// the break, so each split line ends with a comma unless that index is the last.
			if (i != 0 && i % 20 == 0) {// allow line split
				newLineIndented(indentLevel);
			}
		}
		if (insertParenthesis) {
			this.buffer.append(')');
		}
	}

	/**
	 * Local declarations come before any statement, each on its own line, and the block always
	 * appends their semicolon itself. Statements follow and get a semicolon only when they report
	 * needing one. An empty block gives an opening brace, a line break and a closing brace.
	 */
	@Override
	public void generateCBlock(CBlock block) {
		this.buffer.append('{');
		indentLevel++;

		for (int i = -1; ++i < block.localsPtr + 1;) {
			newLineIndented(indentLevel);
			block.locals[i].generateUsing(this);
			this.buffer.append(';');
		}
		for (int i = -1; ++i < block.statementsPtr + 1;) {
			newLineIndented(indentLevel);
			final CStatement statement = block.statements[i];
			statement.generateUsing(this);
			if (statement.needSemiColon()) {
				this.buffer.append(';');
			}
		}

		// Lowering the level before the break puts the closing brace at the depth the block was
		// entered with, outside its contents.
		indentLevel--;
		newLineIndented(indentLevel);
		this.buffer.append('}');
	}

	/**
	 * The array bound comes from CArrayType.nbElements and goes after the name, as C declarator
	 * syntax requires. If getName returns "int", nbElements is 4 and the name is buf, the output
	 * is "int buf[4]".
	 */
	@Override
	public void generateCLocalDeclaration(CLocalDeclaration decl) {
		if (decl.modifier != null)
			writeStorageModifiers(decl.modifier);
		writeCompositeTypeName(decl.type);
		this.buffer.append(' ').append(new String(decl.name));
		// The cast is guarded only by isArray, so any type that reports true here must be a
		// CArrayType, or a ClassCastException is thrown.
		if (decl.type.isArray()) {
			int nbElements = ((CArrayType) decl.type).nbElements;
			this.buffer.append("[" + nbElements + "]");
		}
		// The initializer is optional. Without it the declaration ends at the name or at the
		// bound.
		if (decl.initExp != null) {
			this.buffer.append(" = ");
			decl.initExp.generateUsing(this);
		}
	}

	/**
	 * Prints the name held by the referenced declaration, so renaming a declaration changes every
	 * access that points to it.
	 */
	@Override
	public void generateCLocalAccess(CLocalAccess locAccess) {
		this.buffer.append(new String(locAccess.declaration.name));
	}

	@Override
	public void generateCParameter(CParameterDeclaration decl) {
		// No array bound is added to a parameter type.
		writeCompositeTypeName(decl.type);
		this.buffer.append(' ').append(new String(decl.name));
	}

	/**
	 * Neither side is wrapped in parentheses, unlike the operands of two-operand expressions.
	 */
	@Override
	public void generateCAssignmentExpression(CAssignmentExpression assignmentExp) {
		assignmentExp.left.generateUsing(this);
		this.buffer.append(" = ");
		assignmentExp.right.generateUsing(this);
	}

	@Override
	public void generateCLiteral(CLiteral literal) {
		this.buffer.append(literal.literal);
	}

	@Override
	public void generateCArrayAccess(CArrayAccess arrayAccess) {
		arrayAccess.receiver.generateUsing(this);
		this.buffer.append("[");
		arrayAccess.indexExpression.generateUsing(this);
		this.buffer.append("]");
	}

	/**
	 * The callee is written by name only, and the arguments are joined with ", ". When
	 * argumentsPtr is -1 an empty pair of parentheses results.
	 */
	@Override
	public void generateCMessageSend(CFunctionCall messageSend) {
		this.buffer.append(messageSend.functionCalled.getName());
		this.buffer.append('(');

		int argsCount = messageSend.argumentsPtr + 1;
		for (int i = -1; ++i < argsCount;) {
			messageSend.arguments[i].generateUsing(this);
			if (i < argsCount - 1) {
				this.buffer.append(", ");
			}
		}
		this.buffer.append(')');
	}

	/**
	 * Either operand may be null, in which case that side is simply left out while the spaced
	 * operator is still written. A null left with Minus and right x gives " - x".
	 */
	@Override
	public void generateCTwoOperandsExpression(CTwoOperandsExpression expression) {
		// add associativity parenthesis around each operand when required
		if (expression.left != null) {
			boolean needsParentheses = expression.left.needParenthesis();
			if (needsParentheses)
				this.buffer.append('(');
			expression.left.generateUsing(this);
			if (needsParentheses)
				this.buffer.append(')');
		}
		this.buffer.append(' ').append(operatorSymbol(expression.operator)).append(' ');
		if (expression.right != null) {
			boolean needsParentheses = expression.right.needParenthesis();
			if (needsParentheses)
				this.buffer.append('(');
			expression.right.generateUsing(this);
			if (needsParentheses)
				this.buffer.append(')');
		}
	}

	@Override
	public void generateCIfStatement(CIfStatement ifStatement) {
		this.buffer.append("if (");
		ifStatement.condition.generateUsing(this);
		this.buffer.append(")");
		// A non-block branch goes on its own line, one tab deeper. A block branch keeps the
		// current level because the block indents its own contents.
		boolean needToIndent = !ifStatement.ifTrueStatement.isBlock();
		if (needToIndent)
			indentLevel++;
		newLineIndented(indentLevel);
		ifStatement.ifTrueStatement.generateUsing(this);
		if (ifStatement.ifTrueStatement.needSemiColon()) {
			this.buffer.append(';');
		}
		if (needToIndent)
			indentLevel--;
		// else goes on a new line at the if statement's own depth, and its branch starts on the
		// next line. An else-if chain therefore comes out as else followed by the nested if, one
		// tab deeper.
		if (ifStatement.ifFalseStatement != null) {
			newLineIndented(indentLevel);
			this.buffer.append("else");
			needToIndent = !ifStatement.ifFalseStatement.isBlock();
			if (needToIndent)
				indentLevel++;
			newLineIndented(indentLevel);
			ifStatement.ifFalseStatement.generateUsing(this);
			if (ifStatement.ifFalseStatement.needSemiColon()) {
				this.buffer.append(';');
			}
			if (needToIndent)
				indentLevel--;
		}

	}

	/**
	 * The operand is wrapped only when it reports needParenthesis. That method is called twice, so
	 * it must answer the same both times or the parentheses will not balance.
	 */
	@Override
	public void generateCCastExpression(CCastExpression castExp) {
		this.buffer.append('(');
		writeCompositeTypeName(castExp.type);
		this.buffer.append(')');
		if (castExp.expression.needParenthesis())
			this.buffer.append('(');
		castExp.expression.generateUsing(this);
		if (castExp.expression.needParenthesis())
			this.buffer.append(')');
	}

	/**
	 * Maps each COperator to its C token. Some tokens are shared: BitwiseAnd and Address both give
	 * "&", and Multiply and Pointer both give "*". Which meaning applies depends on whether the
	 * node using the operator is unary or binary.
	 */
	private String operatorSymbol(final COperator operator) {
		switch (operator) {
		case Plus:
			return "+";
		case Minus:
			return "-";
		case Multiply:
			return "*";
		case Divide:
			return "/";
		case Remainder:
			return "%";
		case Lower:
			return "<";
		case LowerOrEqual:
			return "<=";
		case Greater:
			return ">";
		case GreaterOrEqual:
			return ">=";
		case Equal:
			return "==";
		case NotEqual:
			return "!=";
		case LeftShift:
			return "<<";
		case RightShift:
			return ">>";
		case And:
			return "&&";
		case Or:
			return "||";
		case Not:
			return "!";
		case BitwiseAnd:
			return "&";
		case BitwiseOr:
			return "|";
		case BitwiseXor:
			return "^";
		case Increment:
			return "++";
		case Decrement:
			return "--";
		case Address:
			return "&";
		case AssignmentDivide:
			return "/=";
		case AssignmentMinus:
			return "-=";
		case AssignmentMultiply:
			return "*=";
		case AssignmentPlus:
			return "+=";
		case Pointer:
			return "*";
		case AssignmentBitwiseAnd:
			return "&=";
		case AssignmentBitwiseOr:
			return "|=";
		case AssignmentLeftShift:
			return "<<=";
		case AssignmentRightShift:
			return ">>=";
		case AssignmentBitwiseXor:
			return "^=";
		case AssignmentRemainder:
			return "%=";
		case BitwiseComplement:
			return "~";
		}
		// This is reached only if a COperator constant has no case above, so every new
		// operator needs a symbol here.
		throw new UnexpectedCaseError();
	}

	/**
	 * Writes the target label's name without the colon that generateCLabel adds at the label's
	 * definition.
	 */
	@Override
	public void generateCGotoStatement(CGotoStatement gotoStatement) {
		this.buffer.append("goto ");
		buffer.append(gotoStatement.label.name);
	}

	/**
	 * The colon and trailing space end the label definition; the goto side writes only the name.
	 */
	@Override
	public void generateCLabel(final CLabel label) {
		this.buffer.append(label.name);
		this.buffer.append(": ");
	}

	/**
	 * A null expression gives a bare return. Otherwise a single space separates the keyword from
	 * the value.
	 */
	@Override
	public void generateCReturnStatement(final CReturnStatement returnStatement) {
		this.buffer.append("return");
		if (returnStatement.returnExpression != null) {
			this.buffer.append(" ");
			returnStatement.returnExpression.generateUsing(this);
		}
	}

	@Override
	public void generateCBreakStatement(CBreakStatement br) {
		this.buffer.append("break");
	}

	/**
	 * prefix decides whether the symbol goes before or after the operand, so Increment gives ++x
	 * or x++, and Not with prefix true over x gives !x. The operand is wrapped only when it asks
	 * for parentheses.
	 */
	@Override
	public void generateCUnaryExpression(CUnaryExpression unaryExpression) {
		if (unaryExpression.prefix) {
			this.buffer.append(operatorSymbol(unaryExpression.operator));
		}
		boolean needsParentheses = unaryExpression.expression.needParenthesis();
		if (needsParentheses)
			this.buffer.append('(');
		unaryExpression.expression.generateUsing(this);
		if (needsParentheses)
			this.buffer.append(')');
		if (!unaryExpression.prefix) {
			this.buffer.append(operatorSymbol(unaryExpression.operator));
		}
	}

	@Override
	public void generateCContinueStatement(ContinueStatement continueStatement) {
		this.buffer.append("continue");
	}

	/**
	 * Each of the three header clauses is optional, and an absent one leaves an empty slot, so
	 * with all three null the header is for(;;). The body goes on the next line at the same depth,
	 * without the extra tab the if statement adds for a non-block body.
	 */
	@Override
	public void generateCForStatement(ForStatement forStatement) {
		this.buffer.append("for(");
		if (forStatement.initExpression != null)
			forStatement.initExpression.generateUsing(this);
		this.buffer.append(";");
		if (forStatement.conditionExpression != null)
			forStatement.conditionExpression.generateUsing(this);
		this.buffer.append(";");
		if (forStatement.updateExpression != null)
			forStatement.updateExpression.generateUsing(this);
		this.buffer.append(")");
		newLineIndented(indentLevel);
		// With a null body, nothing follows the header's line break.
		if (forStatement.loopStatement != null) {
			forStatement.loopStatement.generateUsing(this);
			if (forStatement.loopStatement.needSemiColon()) {
				this.buffer.append(';');
			}
		}

	}

	/**
	 * Same layout as the for loop: the condition in parentheses, then the body on the next line at
	 * unchanged depth, with a semicolon only when the body asks for one.
	 */
	@Override
	public void generateCWhile(CWhileStatement whileStatement) {
		this.buffer.append("while(");
		whileStatement.condition.generateUsing(this);
		this.buffer.append(")");
		newLineIndented(indentLevel);
		whileStatement.loopStatement.generateUsing(this);
		if (whileStatement.loopStatement.needSemiColon()) {
			this.buffer.append(';');
		}

	}

	@Override
	public void generateCCommentStatement(CommentStatement commentStatement) {
		this.buffer.append("/* ").append(commentStatement.comment).append(" */");
	}

	/**
	 * When const is among the modifiers, it is moved after the type and just before the name,
	 * while the other modifiers stay in front. If getName returns "char*", the output is "char*
	 * const p", which in C makes the pointer itself constant rather than the characters it points
	 * to.
	 */
	@Override
	public void generateCGlobalDeclaration(CGlobalDeclaration globalDecl) {
		final boolean isConstant = globalDecl.modifier != null && globalDecl.modifier.isConst();
		if (isConstant) {
			writeModifiersWithoutConst(globalDecl.modifier);
		} else if (globalDecl.modifier != null) {
			writeStorageModifiers(globalDecl.modifier);
		}
		writeCompositeTypeName(globalDecl.type);
		this.buffer.append(' ');
		if (isConstant) {
			this.buffer.append("const ");
		}
		this.buffer.append(new String(globalDecl.name));
		if (globalDecl.type.isArray()) {
			int nbElements = ((CArrayType) globalDecl.type).nbElements;
			this.buffer.append("[" + nbElements + "]");
		}
		// The asm label follows the whole declarator, bound included.
		if (globalDecl.labelDirective != null) {
			globalDecl.labelDirective.generateUsing(this);
		}
		// The initializer comes last, after both the bound and any asm label.
		if (globalDecl.initExp != null) {
			this.buffer.append(" = ");
			globalDecl.initExp.generateUsing(this);
		}
	}

	/**
	 * Writes each set flag followed by a space, always in the order static, extern, inline,
	 * volatile, const. The inline text comes from the overridable getInlineModifier.
	 */
	private void writeStorageModifiers(CModifiers mod) {
		if (mod.isStatic())
			this.buffer.append("static ");
		if (mod.isExtern())
			this.buffer.append("extern ");
		if (mod.isInline())
			this.buffer.append(getInlineModifier());
		if (mod.isVolatile())
			this.buffer.append("volatile ");
		if (mod.isConst()) {
			this.buffer.append("const ");
		}
	}

	/**
	 * Same order as writeStorageModifiers but without const, for global declarations that place
	 * const after the type.
	 */
	private void writeModifiersWithoutConst(CModifiers mod) {
		if (mod.isStatic())
			this.buffer.append("static ");
		if (mod.isExtern())
			this.buffer.append("extern ");
		if (mod.isInline())
			this.buffer.append(getInlineModifier());
		if (mod.isVolatile())
			this.buffer.append("volatile ");
	}

	/**
	 * Public and overridable so that a subclass can emit a different inline keyword. The returned
	 * text must end with its own space, because callers append the next token directly after it.
	 */
	public String getInlineModifier() {
		return "inline ";
	}

	/**
	 * Prefixes the struct keyword for struct types, so a struct name can be used without a
	 * typedef. Declarations, casts, sizeof, offsetof, typedefs and function pointers all write
	 * their type names through here.
	 */
	private void writeCompositeTypeName(CType type) {
		if (type.isStruct())
			this.buffer.append("struct ");
		this.buffer.append(type.getName());
	}

	/**
	 * Elements start one tab deeper, after a break that follows the opening brace. For 50 plain
	 * expressions, breaks follow the commas after indexes 20 and 40. The last element gets neither
	 * a comma nor an extra break. With expressionsPtr at -1, the output is an opening brace, a
	 * line holding only tabs, and a closing brace.
	 */
	@Override
	public void generateCArrayInitialization(CArrayInitialization arrayInit) {
		this.buffer.append("{");
		indentLevel++;
		newLineIndented(indentLevel);
		int expressionsCount = arrayInit.expressionsPtr + 1;
		for (int i = -1; ++i < expressionsCount;) {
			arrayInit.expressions[i].generateUsing(this);
			if (i < expressionsCount - 1) {
				this.buffer.append(", ");
				// new line every 20 expressions and after each function address
				if ((i != 0 && i % 20 == 0) || arrayInit.expressions[i] instanceof FunctionAddressExpression) {
					newLineIndented(indentLevel);
				}
			}
		}
		indentLevel--;
		newLineIndented(indentLevel);
		this.buffer.append("}");
	}

	/**
	 * Unlike array initialization, every element after the first starts its own line, one tab
	 * deeper than the braces.
	 */
	@Override
	public void generateCStructInitialization(CStructInitialization structInit) {
		this.buffer.append("{");
		indentLevel++;
		newLineIndented(indentLevel);
		int expressionsCount = structInit.expressionsPtr + 1;
		for (int i = -1; ++i < expressionsCount;) {
			structInit.expressions[i].generateUsing(this);
			if (i < expressionsCount - 1) {
				this.buffer.append(", ");
				newLineIndented(indentLevel);
			}
		}
		indentLevel--;
		newLineIndented(indentLevel);
		this.buffer.append("}");
	}

	/**
	 * receiverDimension picks the access operator: 0 gives '.' and 1 gives '->'. Any other value
	 * throws UnexpectedCaseError, because neither token can reach a field through more than one
	 * level of indirection.
	 */
	@Override
	public void generateCFieldAccess(FieldAccessExpression fieldAccess) {
		boolean needsParentheses = fieldAccess.receiver.needParenthesis();
		if (needsParentheses)
			this.buffer.append('(');
		fieldAccess.receiver.generateUsing(this);
		if (needsParentheses)
			this.buffer.append(')');
		if (fieldAccess.receiverDimension == 0) {
			this.buffer.append('.');
		} else if (fieldAccess.receiverDimension == 1) {
			this.buffer.append("->");
		} else
			throw new UnexpectedCaseError();
		this.buffer.append(new String(fieldAccess.declaration.name));
	}

	/**
	 * Same form as a local declaration without an initializer: modifiers, type, name and optional
	 * bound. The struct declaration appends the semicolon when needSemiColon asks for it.
	 */
	@Override
	public void generateCFieldDeclaration(FieldDeclaration fieldDecl) {
		if (fieldDecl.modifier != null)
			writeStorageModifiers(fieldDecl.modifier);
		writeCompositeTypeName(fieldDecl.type);
		this.buffer.append(' ').append(new String(fieldDecl.name));
		if (fieldDecl.type.isArray()) {
			int nbElements = ((CArrayType) fieldDecl.type).nbElements;
			this.buffer.append("[" + nbElements + "]");
		}
	}

	@Override
	public void generateCGlobalAccess(CGlobalAccess globalAccess) {
		this.buffer.append(new String(globalAccess.declaration.name));
	}

	/**
	 * With body false, only "struct Name" is written. With body true, the opening brace goes on
	 * the next line at the outer depth, each field goes on its own line one tab deeper, and the
	 * closing brace returns to the outer depth.
	 */
	@Override
	public void generateCStructureDeclaration(CStructDeclaration structDecl) {
		writeCompositeTypeName(structDecl.struct);
		if (structDecl.body) {
			newLineIndented(indentLevel);
			// The level is raised only after the brace's line break has been written at the outer
			// depth, so the fields are indented but the brace is not.
			indentLevel++;
			this.buffer.append('{');
			int fieldsCount = structDecl.struct.fieldsPtr + 1;
			for (int i = -1; ++i < fieldsCount;) {
				newLineIndented(indentLevel);
				FieldDeclaration field = structDecl.struct.fields[i];
				field.generateUsing(this);
				if (field.needSemiColon()) {
					this.buffer.append(';');
				}
			}
			indentLevel--;
			newLineIndented(indentLevel);
			this.buffer.append('}');
		}
	}

	/**
	 * An optional comment goes on the line above. A name value is written as is, while an
	 * expression value is wrapped in parentheses so the macro keeps its grouping when expanded
	 * inside a larger expression: with name N and value a + 1 the output is #define N (a + 1).
	 * With neither value, the line ends with the space after the name.
	 */
	@Override
	public void generateCDefine(DefineDirective define) {
		if (define.comment != null) {
			define.comment.generateUsing(this);
			newLineIndented(indentLevel);
		}
		this.buffer.append("#define ").append(define.name).append(' ');
		if (define.valueAsName != null)
			this.buffer.append(define.valueAsName);
		else if (define.valueAsExpression != null) {
			this.buffer.append('(');
			define.valueAsExpression.generateUsing(this);
			this.buffer.append(')');
		}
	}

	@Override
	public void generateCEndIf(EndIfDirective endif) {
		this.buffer.append("#endif");
	}

	/**
	 * Each half of the extern "C" bracket is a separate node, so a begin node and a later end node
	 * must enclose the declarations. Both halves are written with a leading tab.
	 */
	@Override
	public void generateCExternC(ExternCDirective externC) {
		if (externC.begin)
			this.buffer.append("\textern \"C\" {");
		else
			this.buffer.append("\t}");
	}

	/**
	 * The name is stored as a char array and turned into a String before appending.
	 */
	@Override
	public void generateCIfDef(IfDefDirective ifdef) {
		this.buffer.append("#ifdef ").append(new String(ifdef.name));
	}

	@Override
	public void generateCIfNDef(IfNDefDirective ifndef) {
		this.buffer.append("#ifndef ").append(new String(ifndef.name));
	}

	/**
	 * Takes a type rather than an expression, so the output is always the parenthesized type-name
	 * form.
	 */
	@Override
	public void generateCSizeofExpression(CSizeofExpression sizeOf) {
		this.buffer.append("sizeof(");
		writeCompositeTypeName(sizeOf.type);
		this.buffer.append(")");
	}

	/**
	 * Writes the standard offsetof macro with the type and field name separated by a bare comma.
	 * In C, that macro needs stddef.h included elsewhere in the file.
	 */
	@Override
	public void generateCOffsetofExpression(COffsetofExpression offsetOf) {
		this.buffer.append("offsetof(");
		writeCompositeTypeName(offsetOf.type);
		this.buffer.append(',');
		this.buffer.append(new String(offsetOf.fieldName));
		this.buffer.append(')');
	}

	/**
	 * As with if, a non-block body is indented one extra tab and a block body is not. The while
	 * clause goes on its own line at the loop's depth, and no semicolon is written after it here.
	 */
	@Override
	public void generateCDoWhileStatement(DoWhileStatement dowhileStatement) {
		this.buffer.append("do");
		boolean needToIndent = !dowhileStatement.loopStatement.isBlock();
		if (needToIndent)
			indentLevel++;
		newLineIndented(indentLevel);
		dowhileStatement.loopStatement.generateUsing(this);
		if (dowhileStatement.loopStatement.needSemiColon()) {
			this.buffer.append(';');
		}
		if (needToIndent)
			indentLevel--;
		newLineIndented(indentLevel);
		this.buffer.append("while(");
		dowhileStatement.condition.generateUsing(this);
		this.buffer.append(")");
	}

	/**
	 * Only the label is written. The statements under a case are siblings of it in the switch
	 * body's block.
	 */
	@Override
	public void generateCCaseStatement(CCaseStatement caseStp) {
		this.buffer.append("case ");
		caseStp.caseExpression.generateUsing(this);
		this.buffer.append(" : ");
	}

	@Override
	public void generateCDefaultStatement(DefaultStatement defaultStatement) {
		this.buffer.append("default : ");
	}

	/**
	 * The body is written by generateCBlock, so case labels and their statements all appear one
	 * tab deeper, at the same depth.
	 */
	@Override
	public void generateCSwitchStatement(CSwitchStatement switchStp) {
		this.buffer.append("switch (");
		switchStp.condition.generateUsing(this);
		this.buffer.append(")");
		newLineIndented(indentLevel);
		switchStp.block.generateUsing(this);
	}

	/**
	 * Either part may be null, in which case that part and its trailing space are left out. Type
	 * int and name myint give "typedef int myint".
	 */
	@Override
	public void generateCTypeDef(CTypeDef typeDef) {
		this.buffer.append("typedef ");

		if (typeDef.type != null) {
			writeCompositeTypeName(typeDef.type);
			this.buffer.append(' ');
		}

		if (typeDef.name != null) {
			this.buffer.append(new String(typeDef.name));
		}
	}

	/**
	 * Writes the prototype without attributes. The caller appends any semicolon.
	 */
	@Override
	public void generateCFunctionDeclaration(CFunctionDeclaration declaration) {
		writeFunctionSignature(declaration.function, false);
	}

	/**
	 * Uses the same symbol table as the other expressions, so AssignmentPlus with a and b gives "a
	 * += b", with no parentheses around either side.
	 */
	@Override
	public void generateCCompoundAssignmentExpression(CompoundAssignmentExpression expression) {
		expression.left.generateUsing(this);
		this.buffer.append(" ");
		this.buffer.append(operatorSymbol(expression.operator));
		this.buffer.append(" ");
		expression.right.generateUsing(this);
	}

	/**
	 * No parentheses are added around the condition or the branches, so correct grouping when
	 * nested depends on what each part writes.
	 */
	@Override
	public void generateCTernaryExpression(CTernaryExpression expression) {
		expression.condition.generateUsing(this);
		this.buffer.append(" ? ");
		expression.ifTrueExpression.generateUsing(this);
		this.buffer.append(" : ");
		expression.ifFalseExpression.generateUsing(this);
	}

	/**
	 * The receiver is always parenthesized, so an expression such as a dereference is applied
	 * before the call: a receiver written as *fp with argument x gives (*fp)(x).
	 */
	@Override
	public void generateCFunctionPointerCall(CFunctionPointerCall call) {
		this.buffer.append('(');
		call.receiver.generateUsing(this);
		this.buffer.append(')');
		this.buffer.append('(');
		int argsCount = call.argumentsPtr + 1;
		for (int i = -1; ++i < argsCount;) {
			call.arguments[i].generateUsing(this);
			if (i < argsCount - 1) {
				this.buffer.append(", ");
			}
		}
		this.buffer.append(')');
	}

	/**
	 * Builds C's inside-out declarator: return type, "(*", pointer modifiers, name, optional
	 * bound, then the parameter types alone. Return type void, name handlers, arrayLength 8 and
	 * one int parameter give "void(*handlers[8])(int)", an array of eight function pointers. With
	 * no parameters the list is left empty rather than void.
	 */
	@Override
	public void generateCFunctionPointerDeclaration(CFunctionPointerDeclaration declaration) {
		if (declaration.declarationModifier != null)
			writeStorageModifiers(declaration.declarationModifier);
		writeCompositeTypeName(declaration.function.returnType);
		this.buffer.append("(*");
		if (declaration.pointerModifier != null) {
			writeStorageModifiers(declaration.pointerModifier);
		}
		this.buffer.append(new String(declaration.name));
		if (declaration.arrayLength > 0) {
			this.buffer.append("[");
			this.buffer.append(Integer.toString(declaration.arrayLength));
			this.buffer.append("]");
		}
		this.buffer.append(")(");
		// Only parameter types are written. The separator test compares against parametersPtr, the
		// last index, so no comma follows the final type.
		for (int i = -1; ++i < declaration.function.parametersPtr + 1;) {
			writeCompositeTypeName(declaration.function.parameters[i].type);
			if (i < declaration.function.parametersPtr) {
				this.buffer.append(", ");
			}
		}
		this.buffer.append(")");

		if (declaration.initExp != null) {
			this.buffer.append(" = ");
			declaration.initExp.generateUsing(this);
		}
	}

	/**
	 * Writes the bare function name, which C converts to the function's address in initializers
	 * and assignments.
	 */
	@Override
	public void generateCFunctionAddress(FunctionAddressExpression expression) {
		this.buffer.append(expression.function.getName());
	}

	/**
	 * Prefixing a function pointer declaration with typedef turns its name into a type name, as in
	 * typedef int(*cmp)(int, int).
	 */
	@Override
	public void generateCTypeDefForFunctionPointer(CTypeDefForFunctionPointer typeDef) {
		this.buffer.append("typedef ");
		typeDef.functionDeclaration.generateUsing(this);
	}

	/**
	 * Writes the macro name as an expression, so the preprocessor substitutes its value at this
	 * point.
	 */
	@Override
	public void generateCDefineExpression(DefineExpression expression) {
		this.buffer.append(expression.name);
	}

	/**
	 * The content is written verbatim after a single space.
	 */
	@Override
	public void generateCPragma(PragmaDirective directive) {
		this.buffer.append("#pragma").append(' ').append(directive.content);
	}

	/**
	 * Wraps the content in the GCC attribute syntax with its required double parentheses. The
	 * content is inserted as given.
	 */
	@Override
	public void generateCAttributes(AttributeList attributes) {
		this.buffer.append("__attribute__((").append(attributes.content).append("))");
	}

	@Override
	public void generateCRawAttribute(RawAttribute attribute) {
		this.buffer.append(attribute.content);
	}

	/**
	 * The spaces on both sides let the label sit directly after a declarator: name x with
	 * directive _x gives x __asm("_x"). The directive text is placed inside the quotes as given.
	 */
	@Override
	public void generateAsmDirective(CAsmDirective directive) {
		this.buffer.append(' ').append("__asm(\"").append(directive.directive).append("\")").append(' ');
	}

	@Override
	public void generateCComment(final CComment comment) {
		final char[][] lines = comment.lines;
		final int length = lines.length;
		final int format = comment.commentFormat;
		// format 1: C-style block comment, format 3: Javadoc-style block comment
		if (format == 1 || format == 3) {
			final boolean isJavaDoc = (format == 3);
			this.buffer.append(isJavaDoc ? "/**" : "/* ");
			newLineIndented(indentLevel);
			for (int i = -1; ++i < length;) {
				this.buffer.append(" * ").append(lines[i]);
				newLineIndented(indentLevel);
			}
			this.buffer.append(" */");

		} else {
			for (int i = -1; ++i < length;) {
				this.buffer.append("// ").append(lines[i]);
				if (i < length - 1) {
					newLineIndented(indentLevel);
				}
			}
		}
	}

	/**
	 * The error flag selects #error; otherwise #warning is written. In both cases the message
	 * follows in double quotes.
	 */
	@Override
	public void generateCErrorOrWarning(ErrorOrWarningDirective errorOrWarning) {
		this.buffer.append(errorOrWarning.error ? "#error" : "#warning").append(" \"").append(errorOrWarning.message)
				.append("\"");
	}

	/**
	 * Returns a copy of the text written so far; later generation does not change the returned
	 * string.
	 */
	@Override
	public String toString() {
		return this.buffer.toString();
	}
}
