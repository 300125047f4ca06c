package com.fenreren.generator;

import com.fenreren.smuigenF.smuigenA.Block;
import com.fenreren.smuigenF.smuigenA.BreakStatement;
import com.fenreren.smuigenF.smuigenA.CaseStatement;
import com.fenreren.smuigenF.smuigenA.CatchClause;
import com.fenreren.smuigenF.smuigenA.ClassDeclaration;
import com.fenreren.smuigenF.smuigenA.CompilationUnitDeclaration;
import com.fenreren.smuigenF.smuigenA.ConstructorDeclaration;
import com.fenreren.smuigenF.smuigenA.ContinueStatement;
import com.fenreren.smuigenF.smuigenA.DoStatement;
import com.fenreren.smuigenF.smuigenA.EmptyStatement;
import com.fenreren.smuigenF.smuigenA.Expression;
import com.fenreren.smuigenF.smuigenA.FieldDeclaration;
import com.fenreren.smuigenF.smuigenA.FieldOrLocalDeclaration;
import com.fenreren.smuigenF.smuigenA.ForStatement;
import com.fenreren.smuigenF.smuigenA.IfStatement;
import com.fenreren.smuigenF.smuigenA.InitializerStatement;
import com.fenreren.smuigenF.smuigenA.InterfaceDeclaration;
import com.fenreren.smuigenF.smuigenA.JavadocComment;
import com.fenreren.smuigenF.smuigenA.LabelStatement;
import com.fenreren.smuigenF.smuigenA.LocalDeclaration;
import com.fenreren.smuigenF.smuigenA.MethodDeclaration;
import com.fenreren.smuigenF.smuigenA.Modifiers;
import com.fenreren.smuigenF.smuigenA.ReturnStatement;
import com.fenreren.smuigenF.smuigenA.SimpleComment;
import com.fenreren.smuigenF.smuigenA.StructReference;
import com.fenreren.smuigenF.smuigenA.SwitchStatement;
import com.fenreren.smuigenF.smuigenA.SynchronizedStatement;
import com.fenreren.smuigenF.smuigenA.ThrowStatement;
import com.fenreren.smuigenF.smuigenA.TryStatement;
import com.fenreren.smuigenF.smuigenA.TypeReference;
import com.fenreren.smuigenF.smuigenA.WhileStatement;
import com.fenreren.smuigenF.smuigenA.smuigenA.ArrayAccess;
import com.fenreren.smuigenF.smuigenA.smuigenA.ArrayAllocation;
import com.fenreren.smuigenF.smuigenA.smuigenA.Assignment;
import com.fenreren.smuigenF.smuigenA.smuigenA.BinaryExpression;
import com.fenreren.smuigenF.smuigenA.smuigenA.BooleanLiteral;
import com.fenreren.smuigenF.smuigenA.smuigenA.ByteLiteral;
import com.fenreren.smuigenF.smuigenA.smuigenA.CastExpression;
import com.fenreren.smuigenF.smuigenA.smuigenA.CharLiteral;
import com.fenreren.smuigenF.smuigenA.smuigenA.ClassLiteral;
import com.fenreren.smuigenF.smuigenA.smuigenA.CompoundAssignment;
import com.fenreren.smuigenF.smuigenA.smuigenA.ConditionalExpression;
import com.fenreren.smuigenF.smuigenA.smuigenA.DoubleLiteral;
import com.fenreren.smuigenF.smuigenA.smuigenA.DoubleLiteralInDoubleClass;
import com.fenreren.smuigenF.smuigenA.smuigenA.ExplicitConstructorInvocation;
import com.fenreren.smuigenF.smuigenA.smuigenA.FieldAccess;
import com.fenreren.smuigenF.smuigenA.smuigenA.FloatLiteral;
import com.fenreren.smuigenF.smuigenA.smuigenA.FloatLiteralInFloatClass;
import com.fenreren.smuigenF.smuigenA.smuigenA.IncrementExpression;
import com.fenreren.smuigenF.smuigenA.smuigenA.IntegerLiteral;
import com.fenreren.smuigenF.smuigenA.smuigenA.LocalAccess;
import com.fenreren.smuigenF.smuigenA.smuigenA.LongLiteral;
import com.fenreren.smuigenF.smuigenA.smuigenA.MessageSend;
import com.fenreren.smuigenF.smuigenA.smuigenA.NullLiteral;
import com.fenreren.smuigenF.smuigenA.smuigenA.ObjectAllocation;
import com.fenreren.smuigenF.smuigenA.smuigenA.ShortLiteral;
import com.fenreren.smuigenF.smuigenA.smuigenA.StringLiteral;
import com.fenreren.smuigenF.smuigenA.smuigenA.ThisExpression;
import com.fenreren.smuigenF.smuigenA.smuigenA.UnaryExpression;

/**
 * Code generation visitor.
 * instances of CodeGenerator are used to generate code from ast objects.
 *
 */
public abstract class CodeGenerator {
    // common
    abstract public void generateCompilationUnit(CompilationUnitDeclaration compilationUnit);
    /**
     * Every generate method here is a visitor callback: an AST node calls the one that matches its
     * class, so adding a node type means adding a method here and in every subclass.
     */
    abstract public void generateExpression(Expression expression);
    abstract public void generateModifiers(Modifiers modifiers);

    // structure
    abstract public void generateMethodDeclaration(MethodDeclaration methodDeclaration);
    abstract public void generateClassDeclaration(ClassDeclaration classDeclaration);
    abstract public void generateInterfaceDeclaration(InterfaceDeclaration interfaceDeclaration);
    abstract public void generateTypeReference(TypeReference typeReference);
    abstract public void generateStructReference(StructReference structReference);
    abstract public void generateConstructorDeclaration(ConstructorDeclaration constructorDeclaration);
    abstract public void generateSemiColon(EmptyStatement colonEmptyStatement);
    abstract public void generateFieldDeclaration(FieldDeclaration fieldDeclaration);
    abstract public void generateInitializerUsing(InitializerStatement initializerStatement);
    abstract public void generateLocalDeclaration(LocalDeclaration localDeclaration);
    abstract public void generateComposeFieldOrLocalDeclaration(FieldOrLocalDeclaration composeFieldOrLocalDeclaration);

    // Expressions
    abstract public void generateLocalAccess(LocalAccess localAccess);
    abstract public void generateFieldAccess(FieldAccess fieldAccess);
    abstract public void generateArrayAccess(ArrayAccess arrayAccess);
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
    abstract public void generateObjectAllocation(ObjectAllocation allocationExpression);

    // Primitives and constants
    abstract public void generateStringLiteral(StringLiteral stringLiteral);
    abstract public void generateClassLiteral(ClassLiteral instance);
    abstract public void generateBooleanLiteral(BooleanLiteral booleanLiteral);
    abstract public void generateNullLiteral(NullLiteral nullLiteral);
    abstract public void generateIntegerLiteral(IntegerLiteral integerLiteral);
    abstract public void generateByteLiteral(ByteLiteral byteLiteral);
    abstract public void generateCharLiteral(CharLiteral charLiteral);
    abstract public void generateShortLiteral(ShortLiteral shortLiteral);
    abstract public void generateFloatLiteral(FloatLiteral floatLiteral);
    abstract public void generateLongLiteral(LongLiteral longLiteral);
    abstract public void generateDoubleLiteral(DoubleLiteral doubleLiteral);
    abstract public void generateDoubleLiteralInDoubleClass(DoubleLiteralInDoubleClass doubleLiteral);
    abstract public void generateFloatLiteralInFloatClass(FloatLiteralInFloatClass floatLiteral);

    // Operations
    abstract public void generateUnaryExpression(UnaryExpression unaryExpression);
    abstract public void generateBinaryExpression(BinaryExpression binaryExpression);
    /**
     * The misspelled name is what subclasses override; renaming it means renaming every override
     * with it.
     */
    abstract public void genarateTernaryExpression(ConditionalExpression conditionalExpression);
    abstract public void generateIncrementExpression(IncrementExpression incrementExpression);
    abstract public void generateThisExpression(ThisExpression thisExpression);
    abstract public void generateIfStatement(IfStatement ifStatement);
    abstract public void generateForStatement(ForStatement forStatement);
    abstract public void generateWhileStatement(WhileStatement whileStatement);
    abstract public void generateDoStatement(DoStatement doStatement);
    abstract public void generateSwitchStatement(SwitchStatement switchStatement);
    abstract public void generateBreakStatement(BreakStatement breakStatement);
    abstract public void generateContinueStatement(ContinueStatement continueStatement);
    abstract public void generateLabelStatement(LabelStatement labelStatement);
    /**
     * The misspelled name is what subclasses override; renaming it means renaming every override
     * with it.
     */
    abstract public void generateCaseSatement(CaseStatement caseStatement);
    abstract public void generateCatchClause(CatchClause catchClause);
    abstract public void generateTryStatement(TryStatement tryStatement);
    abstract public void generateThrowStatement(ThrowStatement throwStatement);
    abstract public void generateSynchronizedStatement(SynchronizedStatement synchronizedStatement);
}
