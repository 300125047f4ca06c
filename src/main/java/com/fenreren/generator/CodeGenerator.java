/*
 * Declares the abstract visitor that turns AST nodes into output, with one void generate method
 * for each node kind; a node hands itself to the matching method, as the icetea node classes do
 * from generateUsing or generateExpressionUsing. Because every method returns nothing, a concrete
 * generator keeps its own output state; IceTeaCodeGenerator, for example, appends text to a buffer
 * and prints child nodes by calling their generate methods with itself. No method here has a body,
 * so a subclass must implement all of them or stay abstract. Node kinds outside this list reach a
 * generator through a separate interface, ExtendedCodeGenerator, which the node casts to.
 */
package com.fenreren.generator;

import com.fenreren.java.ast.Block;
import com.fenreren.java.ast.BreakStatement;
import com.fenreren.java.ast.CaseStatement;
import com.fenreren.java.ast.CatchClause;
import com.fenreren.java.ast.ClassDeclaration;
import com.fenreren.java.ast.CompilationUnitDeclaration;
import com.fenreren.java.ast.ConstructorDeclaration;
import com.fenreren.java.ast.ContinueStatement;
import com.fenreren.java.ast.DoStatement;
import com.fenreren.java.ast.EmptyStatement;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.FieldDeclaration;
import com.fenreren.java.ast.FieldOrLocalDeclaration;
import com.fenreren.java.ast.ForStatement;
import com.fenreren.java.ast.IfStatement;
import com.fenreren.java.ast.InitializerStatement;
import com.fenreren.java.ast.InterfaceDeclaration;
import com.fenreren.java.ast.JavadocComment;
import com.fenreren.java.ast.LabelStatement;
import com.fenreren.java.ast.LocalDeclaration;
import com.fenreren.java.ast.MethodDeclaration;
import com.fenreren.java.ast.Modifiers;
import com.fenreren.java.ast.ReturnStatement;
import com.fenreren.java.ast.SimpleComment;
import com.fenreren.java.ast.StructReference;
import com.fenreren.java.ast.SwitchStatement;
import com.fenreren.java.ast.SynchronizedStatement;
import com.fenreren.java.ast.ThrowStatement;
import com.fenreren.java.ast.TryStatement;
import com.fenreren.java.ast.TypeReference;
import com.fenreren.java.ast.WhileStatement;
import com.fenreren.java.ast.expressions.ArrayAccess;
import com.fenreren.java.ast.expressions.ArrayAllocation;
import com.fenreren.java.ast.expressions.Assignment;
import com.fenreren.java.ast.expressions.BinaryExpression;
import com.fenreren.java.ast.expressions.BooleanLiteral;
import com.fenreren.java.ast.expressions.ByteLiteral;
import com.fenreren.java.ast.expressions.CastExpression;
import com.fenreren.java.ast.expressions.CharLiteral;
import com.fenreren.java.ast.expressions.ClassLiteral;
import com.fenreren.java.ast.expressions.CompoundAssignment;
import com.fenreren.java.ast.expressions.ConditionalExpression;
import com.fenreren.java.ast.expressions.DoubleLiteral;
import com.fenreren.java.ast.expressions.DoubleLiteralInDoubleClass;
import com.fenreren.java.ast.expressions.ExplicitConstructorInvocation;
import com.fenreren.java.ast.expressions.FieldAccess;
import com.fenreren.java.ast.expressions.FloatLiteral;
import com.fenreren.java.ast.expressions.FloatLiteralInFloatClass;
import com.fenreren.java.ast.expressions.IncrementExpression;
import com.fenreren.java.ast.expressions.IntegerLiteral;
import com.fenreren.java.ast.expressions.LocalAccess;
import com.fenreren.java.ast.expressions.LongLiteral;
import com.fenreren.java.ast.expressions.MessageSend;
import com.fenreren.java.ast.expressions.NullLiteral;
import com.fenreren.java.ast.expressions.ObjectAllocation;
import com.fenreren.java.ast.expressions.ShortLiteral;
import com.fenreren.java.ast.expressions.StringLiteral;
import com.fenreren.java.ast.expressions.ThisExpression;
import com.fenreren.java.ast.expressions.UnaryExpression;

/**
 * Code generation visitor.
 * instances of CodeGenerator are used to generate code from ast objects.
 *
 */
public abstract class CodeGenerator {
    // common
    abstract public void generateCompilationUnit(CompilationUnitDeclaration compilationUnit);
    /**
     * Takes the base Expression type, unlike the per-kind hooks below; the icetea nodes shown here
     * do not use it, since each calls its own hook from generateExpressionUsing.
     */
    abstract public void generateExpression(Expression expression);
    abstract public void generateModifiers(Modifiers modifiers);

    // structure
    abstract public void generateMethodDeclaration(MethodDeclaration methodDeclaration);
    abstract public void generateClassDeclaration(ClassDeclaration classDeclaration);
    abstract public void generateInterfaceDeclaration(InterfaceDeclaration interfaceDeclaration);
    /**
     * IceTeaCodeGenerator prints types by calling generateUsing on a TypeReference, as in
     * generateStructSizeOf, rather than generateExpressionUsing.
     */
    abstract public void generateTypeReference(TypeReference typeReference);
    abstract public void generateStructReference(StructReference structReference);
    abstract public void generateConstructorDeclaration(ConstructorDeclaration constructorDeclaration);
    abstract public void generateSemiColon(EmptyStatement colonEmptyStatement);
    abstract public void generateFieldDeclaration(FieldDeclaration fieldDeclaration);
    abstract public void generateInitializerUsing(InitializerStatement initializerStatement);
    abstract public void generateLocalDeclaration(LocalDeclaration localDeclaration);
    /**
     * Takes the combined FieldOrLocalDeclaration type rather than FieldDeclaration or
     * LocalDeclaration, so nodes of that type arrive at one hook of their own.
     */
    abstract public void generateComposeFieldOrLocalDeclaration(FieldOrLocalDeclaration composeFieldOrLocalDeclaration);

    // Expressions
    abstract public void generateLocalAccess(LocalAccess localAccess);
    abstract public void generateFieldAccess(FieldAccess fieldAccess);
    abstract public void generateArrayAccess(ArrayAccess arrayAccess);
    /**
     * Comment nodes have their own hooks, listed with the expressions, so Javadoc and plain
     * comments pass through the generator like any other node.
     */
    abstract public void generateJavadocComment(JavadocComment javadocComment);
    abstract public void generateSimpleComment(SimpleComment simpleComment);
    abstract public void generateMessageSend(MessageSend messageSend);
    abstract public void generateExplicitConstructorInvocation(ExplicitConstructorInvocation explicitConstructorInvocation);
    abstract public void generateBlock(Block block);
    abstract public void generateAssignment(Assignment assignment);
    abstract public void generateCompoundAssignment(CompoundAssignment compoundAssignment);
    abstract public void generateReturnStatement(ReturnStatement returnStatement);
    abstract public void generateCastExpression(CastExpression castExpression);
    abstract public void generateArrayAllocation(ArrayAllocation allocationExpression);
    /**
     * Array and object allocations get separate hooks; IceTeaCodeGenerator overrides only the
     * object one, rewriting Inline allocations and passing every other kind to the inherited
     * version.
     */
    abstract public void generateObjectAllocation(ObjectAllocation allocationExpression);

    // Primitives and constants
    abstract public void generateStringLiteral(StringLiteral stringLiteral);
    abstract public void generateClassLiteral(ClassLiteral instance);
    abstract public void generateBooleanLiteral(BooleanLiteral booleanLiteral);
    abstract public void generateNullLiteral(NullLiteral nullLiteral);
    /**
     * Each literal kind arrives at its own hook, so the generator chooses its output by method
     * rather than by testing the literal's type.
     */
    abstract public void generateIntegerLiteral(IntegerLiteral integerLiteral);
    abstract public void generateByteLiteral(ByteLiteral byteLiteral);
    abstract public void generateCharLiteral(CharLiteral charLiteral);
    abstract public void generateShortLiteral(ShortLiteral shortLiteral);
    abstract public void generateFloatLiteral(FloatLiteral floatLiteral);
    abstract public void generateLongLiteral(LongLiteral longLiteral);
    abstract public void generateDoubleLiteral(DoubleLiteral doubleLiteral);
    /**
     * DoubleLiteralInDoubleClass and FloatLiteralInFloatClass are node types separate from
     * DoubleLiteral and FloatLiteral, and each needs its own implementation.
     */
    abstract public void generateDoubleLiteralInDoubleClass(DoubleLiteralInDoubleClass doubleLiteral);
    abstract public void generateFloatLiteralInFloatClass(FloatLiteralInFloatClass floatLiteral);

    // Operations
    abstract public void generateUnaryExpression(UnaryExpression unaryExpression);
    abstract public void generateBinaryExpression(BinaryExpression binaryExpression);
    /**
     * Receives ConditionalExpression nodes; an override must repeat this exact method name, or it
     * declares a new method instead of implementing this one.
     */
    abstract public void genarateTernaryExpression(ConditionalExpression conditionalExpression);
    abstract public void generateIncrementExpression(IncrementExpression incrementExpression);
    abstract public void generateThisExpression(ThisExpression thisExpression);
    /**
     * Statement hooks follow under the same heading; each receives the whole statement node, and
     * an implementation prints its parts, such as conditions, by calling their generate methods
     * with itself.
     */
    abstract public void generateIfStatement(IfStatement ifStatement);
    abstract public void generateForStatement(ForStatement forStatement);
    abstract public void generateWhileStatement(WhileStatement whileStatement);
    abstract public void generateDoStatement(DoStatement doStatement);
    abstract public void generateSwitchStatement(SwitchStatement switchStatement);
    abstract public void generateBreakStatement(BreakStatement breakStatement);
    abstract public void generateContinueStatement(ContinueStatement continueStatement);
    abstract public void generateLabelStatement(LabelStatement labelStatement);
    /**
     * As with genarateTernaryExpression, an override must use this exact spelling to implement the
     * hook.
     */
    abstract public void generateCaseSatement(CaseStatement caseStatement);
    /**
     * Catch clauses have a hook apart from TryStatement, so the output for a try statement can
     * hand each clause back to the generator.
     */
    abstract public void generateCatchClause(CatchClause catchClause);
    abstract public void generateTryStatement(TryStatement tryStatement);
    abstract public void generateThrowStatement(ThrowStatement throwStatement);
    abstract public void generateSynchronizedStatement(SynchronizedStatement synchronizedStatement);
}
