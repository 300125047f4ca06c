/*
 * Visitor interface of the C code generator, with one void method per C tree node type, so each
 * implementation produces output as a side effect rather than a return value. CStreamGenerator
 * implements it by forwarding each call to the CCodeGenerator method of the same name and then
 * writing the result to a PrintStream. A method added here must be added to every implementation,
 * and for CStreamGenerator also to CCodeGenerator.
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

public interface CGenerator {

	/**
	 * The only method here without the generateC prefix; it receives a CAsmDirective.
	 */
	void generateAsmDirective(CAsmDirective asmDirective);

	void generateCArrayAccess(CArrayAccess arrayAccess);

	void generateCArrayInitialization(CArrayInitialization arrayInitialization);

	void generateCAssignmentExpression(CAssignmentExpression assignmentExpression);

	void generateCBlock(CBlock block);

	void generateCBreakStatement(CBreakStatement breakStatement);

	void generateCCaseStatement(CCaseStatement caseStatement);

	void generateCCastExpression(CCastExpression castExpression);

	/**
	 * Takes CommentStatement, while the separate generateCComment takes the distinct CComment
	 * type, so each comment node goes to the method matching its class.
	 */
	void generateCCommentStatement(CommentStatement commentStatement);

	void generateCCompoundAssignmentExpression(
			CompoundAssignmentExpression compoundAssignmentExpression);

	void generateCContinueStatement(ContinueStatement continueStatement);

	void generateCDefaultStatement(DefaultStatement defaultStatement);

	/**
	 * Receives the DefineDirective from the directives package; generateCDefineExpression takes
	 * the different DefineExpression node.
	 */
	void generateCDefine(DefineDirective defineDirective);

	void generateCDoWhileStatement(DoWhileStatement doWhileStatement);

	/**
	 * #endif, #ifdef and #ifndef each have their own method and directive type, and nothing in
	 * this interface ties an opening directive to its closing one.
	 */
	void generateCEndIf(EndIfDirective endIfDirective);

	void generateCExternC(ExternCDirective externCDirective);

	void generateCFieldAccess(FieldAccessExpression fieldAccessExpression);

	void generateCFieldDeclaration(FieldDeclaration fieldDeclaration);

	/**
	 * Entry point for a whole C file; its parameter type is SourceFile, not a C-prefixed class.
	 */
	void generateCFile(SourceFile sourceFile);

	void generateCForStatement(ForStatement forStatement);

	/**
	 * Takes FunctionDeclaration, while generateCFunctionDeclaration takes the distinct
	 * CFunctionDeclaration, so a caller picks by the node's class.
	 */
	void generateCFunction(FunctionDeclaration functionDeclaration);

	void generateCFunctionAddress(FunctionAddressExpression functionAddressExpression);

	void generateCFunctionDeclaration(CFunctionDeclaration cFunctionDeclaration);

	/**
	 * Handles a call through a function pointer; declaring such a pointer and defining a type for
	 * it each have their own methods.
	 */
	void generateCFunctionPointerCall(CFunctionPointerCall functionPointerCall);

	void generateCFunctionPointerDeclaration(CFunctionPointerDeclaration functionPointerDeclaration);

	/**
	 * Global and local variables each have separate access and declaration methods, as fields do.
	 */
	void generateCGlobalAccess(CGlobalAccess globalAccess);

	void generateCGlobalDeclaration(CGlobalDeclaration globalDeclaration);

	void generateCGotoStatement(CGotoStatement gotoStatement);

	void generateCIfDef(IfDefDirective ifDefDirective);

	void generateCIfNDef(IfNDefDirective ifNDefDirective);

	void generateCIfStatement(CIfStatement ifStatement);

	void generateCInclude(IncludeDirective includeDirective);

	void generateCLabel(CLabel label);

	void generateCLiteral(CLiteral literal);

	void generateCLocalAccess(CLocalAccess localAccess);

	void generateCLocalDeclaration(CLocalDeclaration localDeclaration);

	/**
	 * Despite its name, this method receives a CFunctionCall node.
	 */
	void generateCMessageSend(CFunctionCall functionCall);

	/**
	 * Takes CParameterDeclaration, though the method name drops the Declaration suffix.
	 */
	void generateCParameter(CParameterDeclaration parameterDeclaration);

	void generateCReturnStatement(CReturnStatement returnStatement);

	void generateCSequence(CSequence sequence);

	void generateCSizeofExpression(CSizeofExpression sizeofExpression);

	void generateCStructInitialization(CStructInitialization structInitialization);
	
	/**
	 * Takes CStructDeclaration; struct values written as initializers go to
	 * generateCStructInitialization instead.
	 */
	void generateCStructureDeclaration(CStructDeclaration structDeclaration);

	void generateCSwitchStatement(CSwitchStatement switchStatement);

	void generateCTernaryExpression(CTernaryExpression ternaryExpression);

	void generateCTwoOperandsExpression(CTwoOperandsExpression twoOperandsExpression);

	void generateCTypeDef(CTypeDef typeDef);

	void generateCTypeDefForFunctionPointer(CTypeDefForFunctionPointer typeDefForFunctionPointer);

	void generateCUnaryExpression(CUnaryExpression unaryExpression);

	/**
	 * Handles CWhileStatement; do-while loops go to generateCDoWhileStatement.
	 */
	void generateCWhile(CWhileStatement whileStatement);

	void generateCDefineExpression(DefineExpression defineExpression);

	void generateCPragma(PragmaDirective pragmaDirective);

	/**
	 * Attributes arrive either as a whole AttributeList or as a single RawAttribute, each with its
	 * own method.
	 */
	void generateCAttributes(AttributeList attributeList);

	void generateCRawAttribute(RawAttribute rawAttribute);

	/**
	 * offsetof and sizeof expressions each have a dedicated node type and method.
	 */
	void generateCOffsetofExpression(COffsetofExpression offsetofExpression);

	void generateCComment(CComment comment);

	/**
	 * One method covers both error and warning directives through a single ErrorOrWarningDirective
	 * type.
	 */
	void generateCErrorOrWarning(ErrorOrWarningDirective errorOrWarningDirective);

}
