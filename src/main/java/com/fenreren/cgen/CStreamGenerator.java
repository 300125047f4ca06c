/*
 * Sends generated C text to a PrintStream. Every generate call goes to one CCodeGenerator, and
 * flush then appends whatever that writer's buffer holds to the stream and swaps in an empty
 * StringBuffer. setStream must be called before the first generate call, since flush throws
 * IllegalStateException while no stream is set. Changing the stream resets the writer, and the
 * line separator is stored on the writer rather than here.
 */
package com.fenreren.cgen;

import com.fenreren.cgen.ast.CArrayAccess;
import com.fenreren.cgen.ast.CArrayInitialization;
import com.fenreren.cgen.ast.CAsmDirective;
import com.fenreren.cgen.ast.CAssignmentExpression;
import com.fenreren.cgen.ast.CBlock;
import com.fenreren.cgen.ast.CBreakStatement;
import com.fenreren.cgen.ast.CCaseStatement;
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
import com.fenreren.cgen.ast.SourceFile;
import com.fenreren.cgen.ast.ForStatement;
import com.fenreren.cgen.ast.FunctionDeclaration;
import com.fenreren.cgen.ast.FunctionAddressExpression;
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
import com.fenreren.cgen.ast.CFunctionCall;
import com.fenreren.cgen.ast.COffsetofExpression;
import com.fenreren.cgen.ast.CParameterDeclaration;
import com.fenreren.cgen.ast.CReturnStatement;
import com.fenreren.cgen.ast.CSequence;
import com.fenreren.cgen.ast.CSizeofExpression;
import com.fenreren.cgen.ast.CStructInitialization;
import com.fenreren.cgen.ast.CStructDeclaration;
import com.fenreren.cgen.ast.CSwitchStatement;
import com.fenreren.cgen.ast.CTernaryExpression;
import com.fenreren.cgen.ast.CTwoOperandsExpression;
import com.fenreren.cgen.ast.CTypeDef;
import com.fenreren.cgen.ast.CTypeDefForFunctionPointer;
import com.fenreren.cgen.ast.CUnaryExpression;
import com.fenreren.cgen.ast.CWhileStatement;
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

import java.io.PrintStream;

/**
 * Utility class to write C code to a stream.
 */
public class CStreamGenerator implements CGenerator {

	/**
	 * One writer per instance, created with the object and kept for its whole life; its buffer
	 * holds text between a generate call and the flush that follows it.
	 */
	CCodeGenerator writer = new CCodeGenerator();

	/**
	 * Null until setStream is called; every generate method relies on it through flush.
	 */
	PrintStream stream;

	/**
	 * Resets the writer on every call, even when the same stream is passed again. Passing null is
	 * accepted here and only fails at the next flush.
	 */
	public void setStream(PrintStream s) {
		this.stream = s;
		this.writer.reset();
	}

	/**
	 * Forwarded to the writer, which produces the text; nothing is reset or flushed by this call.
	 */
	public void setLineSeparator(String lineSeparator) {
		this.writer.setLineSeparator(lineSeparator);
	}

	/**
	 * Moves the writer's pending text to the stream. Because it is private the writer cannot call
	 * it, so all text produced during one forwarded call reaches the stream in a single append.
	 */
	private void flush() {
		// Throws before touching the buffer, so text generated while no stream is set stays in
		// writer.buffer; setStream then calls reset on the writer before anything more is written.
		if (this.stream == null) {
			throw new IllegalStateException();
		}
		// PrintStream.append does not throw IOException; a write failure only sets the stream's
		// error flag, which checkError reads. It also does not flush the PrintStream, so when the
		// bytes leave depends on that stream's own autoflush and buffering.
		this.stream.append(this.writer.buffer);
		// A fresh StringBuffer replaces the old one instead of clearing it, so the next node's
		// text starts empty and the buffer just appended is left untouched.
		this.writer.buffer = new StringBuffer();
	}

	/**
	 * Every method below takes the same two steps, generate into the writer and then flush. If the
	 * writer throws, flush is skipped and the partial text stays buffered until the next
	 * successful call appends it ahead of its own.
	 */
	@Override
	public void generateAsmDirective(CAsmDirective asmDirective) {
		this.writer.generateAsmDirective(asmDirective);
		flush();
	}

	@Override
	public void generateCArrayAccess(CArrayAccess arrayAccess) {
		this.writer.generateCArrayAccess(arrayAccess);
		flush();
	}

	@Override
	public void generateCArrayInitialization(
			CArrayInitialization arrayInitialization) {
		this.writer.generateCArrayInitialization(arrayInitialization);
		flush();
	}

	@Override
	public void generateCAssignmentExpression(
			CAssignmentExpression assignmentExpression) {
		this.writer.generateCAssignmentExpression(assignmentExpression);
		flush();
	}

	@Override
	public void generateCAttributes(AttributeList attributeList) {
		this.writer.generateCAttributes(attributeList);
		flush();
	}

	@Override
	public void generateCBlock(CBlock block) {
		// Everything the writer produces for the block reaches the stream in one append, since
		// flush runs only after the writer returns.
		this.writer.generateCBlock(block);
		flush();
	}

	@Override
	public void generateCBreakStatement(CBreakStatement breakStatement) {
		this.writer.generateCBreakStatement(breakStatement);
		flush();
	}

	@Override
	public void generateCCaseStatement(CCaseStatement caseStatement) {
		this.writer.generateCCaseStatement(caseStatement);
		flush();
	}

	@Override
	public void generateCCastExpression(CCastExpression castExpression) {
		this.writer.generateCCastExpression(castExpression);
		flush();
	}

	@Override
	public void generateCCommentStatement(CommentStatement commentStatement) {
		this.writer.generateCCommentStatement(commentStatement);
		flush();
	}

	@Override
	public void generateCCompoundAssignmentExpression(
			CompoundAssignmentExpression compoundAssignmentExpression) {
		this.writer.generateCCompoundAssignmentExpression(compoundAssignmentExpression);
		flush();
	}

	@Override
	public void generateCContinueStatement(ContinueStatement continueStatement) {
		this.writer.generateCContinueStatement(continueStatement);
		flush();
	}

	@Override
	public void generateCDefaultStatement(DefaultStatement defaultStatement) {
		this.writer.generateCDefaultStatement(defaultStatement);
		flush();
	}

	@Override
	public void generateCDefine(DefineDirective defineDirective) {
		// A DefineDirective is flushed on its own, separately from any DefineExpression handled by
		// generateCDefineExpression.
		this.writer.generateCDefine(defineDirective);
		flush();
	}

	@Override
	public void generateCDefineExpression(DefineExpression defineExpression) {
		this.writer.generateCDefineExpression(defineExpression);
		flush();
	}

	@Override
	public void generateCDoWhileStatement(DoWhileStatement doWhileStatement) {
		this.writer.generateCDoWhileStatement(doWhileStatement);
		flush();
	}

	@Override
	public void generateCEndIf(EndIfDirective endIfDirective) {
		this.writer.generateCEndIf(endIfDirective);
		flush();
	}

	@Override
	public void generateCExternC(ExternCDirective externCDirective) {
		this.writer.generateCExternC(externCDirective);
		flush();
	}

	@Override
	public void generateCFieldAccess(FieldAccessExpression fieldAccessExpression) {
		this.writer.generateCFieldAccess(fieldAccessExpression);
		flush();
	}

	@Override
	public void generateCFieldDeclaration(FieldDeclaration fieldDeclaration) {
		this.writer.generateCFieldDeclaration(fieldDeclaration);
		flush();
	}

	@Override
	public void generateCFile(SourceFile sourceFile) {
		// For a whole SourceFile, the full file text waits in the writer's buffer until the writer
		// returns and is then written at once.
		this.writer.generateCFile(sourceFile);
		flush();
	}

	@Override
	public void generateCForStatement(ForStatement forStatement) {
		this.writer.generateCForStatement(forStatement);
		flush();
	}

	@Override
	public void generateCFunction(FunctionDeclaration functionDeclaration) {
		// A FunctionDeclaration is flushed once, after the writer finishes it, so none of the
		// function's output reaches the stream while it is being generated.
		this.writer.generateCFunction(functionDeclaration);
		flush();
	}

	@Override
	public void generateCFunctionAddress(FunctionAddressExpression functionAddressExpression) {
		this.writer.generateCFunctionAddress(functionAddressExpression);
		flush();
	}

	@Override
	public void generateCFunctionDeclaration(
			CFunctionDeclaration cFunctionDeclaration) {
		this.writer.generateCFunctionDeclaration(cFunctionDeclaration);
		flush();
	}

	@Override
	public void generateCFunctionPointerCall(
			CFunctionPointerCall functionPointerCall) {
		this.writer.generateCFunctionPointerCall(functionPointerCall);
		flush();
	}

	@Override
	public void generateCFunctionPointerDeclaration(
			CFunctionPointerDeclaration functionPointerDeclaration) {
		this.writer.generateCFunctionPointerDeclaration(functionPointerDeclaration);
		flush();
	}

	@Override
	public void generateCGlobalAccess(CGlobalAccess globalAccess) {
		this.writer.generateCGlobalAccess(globalAccess);
		flush();
	}

	@Override
	public void generateCGlobalDeclaration(CGlobalDeclaration globalDeclaration) {
		this.writer.generateCGlobalDeclaration(globalDeclaration);
		flush();
	}

	@Override
	public void generateCGotoStatement(CGotoStatement gotoStatement) {
		this.writer.generateCGotoStatement(gotoStatement);
		flush();
	}

	@Override
	public void generateCIfDef(IfDefDirective ifDefDirective) {
		this.writer.generateCIfDef(ifDefDirective);
		flush();
	}

	@Override
	public void generateCIfNDef(IfNDefDirective ifNDefDirective) {
		this.writer.generateCIfNDef(ifNDefDirective);
		flush();
	}

	@Override
	public void generateCIfStatement(CIfStatement ifStatement) {
		this.writer.generateCIfStatement(ifStatement);
		flush();
	}

	@Override
	public void generateCInclude(IncludeDirective includeDirective) {
		// Output order on the stream is call order, so an include generated before a function is
		// appended before it.
		this.writer.generateCInclude(includeDirective);
		flush();
	}

	@Override
	public void generateCLabel(CLabel label) {
		this.writer.generateCLabel(label);
		flush();
	}

	@Override
	public void generateCLiteral(CLiteral literal) {
		// Even a single literal costs one append and a new StringBuffer, because flush runs after
		// every call whatever its size.
		this.writer.generateCLiteral(literal);
		flush();
	}

	@Override
	public void generateCLocalAccess(CLocalAccess localAccess) {
		this.writer.generateCLocalAccess(localAccess);
		flush();
	}

	@Override
	public void generateCLocalDeclaration(CLocalDeclaration localDeclaration) {
		this.writer.generateCLocalDeclaration(localDeclaration);
		flush();
	}

	@Override
	public void generateCMessageSend(CFunctionCall functionCall) {
		// Forwards a CFunctionCall under the message-send method name, the same name called on the
		// CCodeGenerator.
		this.writer.generateCMessageSend(functionCall);
		flush();
	}

	@Override
	public void generateCOffsetofExpression(
			COffsetofExpression offsetofExpression) {
		this.writer.generateCOffsetofExpression(offsetofExpression);
		flush();
	}

	@Override
	public void generateCParameter(CParameterDeclaration parameterDeclaration) {
		this.writer.generateCParameter(parameterDeclaration);
		flush();
	}

	@Override
	public void generateCPragma(PragmaDirective pragmaDirective) {
		this.writer.generateCPragma(pragmaDirective);
		flush();
	}

	@Override
	public void generateCRawAttribute(RawAttribute rawAttribute) {
		this.writer.generateCRawAttribute(rawAttribute);
		flush();
	}

	@Override
	public void generateCReturnStatement(CReturnStatement returnStatement) {
		this.writer.generateCReturnStatement(returnStatement);
		flush();
	}

	@Override
	public void generateCSequence(CSequence sequence) {
		this.writer.generateCSequence(sequence);
		flush();
	}

	@Override
	public void generateCSizeofExpression(CSizeofExpression sizeofExpression) {
		this.writer.generateCSizeofExpression(sizeofExpression);
		flush();
	}

	@Override
	public void generateCStructInitialization(
			CStructInitialization structInitialization) {
		this.writer.generateCStructInitialization(structInitialization);
		flush();
	}

	@Override
	public void generateCStructureDeclaration(CStructDeclaration structDeclaration) {
		this.writer.generateCStructureDeclaration(structDeclaration);
		flush();
	}

	@Override
	public void generateCSwitchStatement(CSwitchStatement switchStatement) {
		this.writer.generateCSwitchStatement(switchStatement);
		flush();
	}

	@Override
	public void generateCTernaryExpression(CTernaryExpression ternaryExpression) {
		this.writer.generateCTernaryExpression(ternaryExpression);
		flush();
	}

	@Override
	public void generateCTwoOperandsExpression(
			CTwoOperandsExpression twoOperandsExpression) {
		this.writer.generateCTwoOperandsExpression(twoOperandsExpression);
		// Expressions such as two-operand ones are flushed as soon as they are generated, so a
		// caller writing one expression at a time sees each appended right away.
		flush();
	}

	@Override
	public void generateCTypeDef(CTypeDef typeDef) {
		this.writer.generateCTypeDef(typeDef);
		flush();
	}

	@Override
	public void generateCTypeDefForFunctionPointer(
			CTypeDefForFunctionPointer typeDefForFunctionPointer) {
		this.writer.generateCTypeDefForFunctionPointer(typeDefForFunctionPointer);
		flush();
	}

	@Override
	public void generateCUnaryExpression(CUnaryExpression unaryExpression) {
		this.writer.generateCUnaryExpression(unaryExpression);
		flush();
	}

	@Override
	public void generateCWhile(CWhileStatement whileStatement) {
		this.writer.generateCWhile(whileStatement);
		flush();
	}

	@Override
	public void generateCComment(CComment comment) {
		this.writer.generateCComment(comment);
		flush();
	}

	@Override
	public void generateCErrorOrWarning(
			ErrorOrWarningDirective errorOrWarningDirective) {
		// As with every method here, the order on the stream follows the call order, since each
		// call appends right after generating.
		this.writer.generateCErrorOrWarning(errorOrWarningDirective);
		flush();
	}

}
