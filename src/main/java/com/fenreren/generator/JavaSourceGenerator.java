/*
 * Turns an AST of a compilation unit into Java source text by double dispatch: each node's
 * generateUsing or generateExpressionUsing calls back the matching generate method here, which
 * appends to one shared buffer. The buffer, the indentation level and the inExpression flag are
 * state shared by all these calls. Composite expressions wrap themselves in parentheses when the
 * flag is set on entry, and statement-level contexts clear it first. Type names go through an
 * import table that is filled while the body is written, so the package and import header can only
 * be built after the body. generate(unit, directory) does this: it builds the body first, then
 * writes the header ahead of it on disk.
 */
package com.fenreren.generator;

import com.fenreren.java.ast.Modifiers;
import com.fenreren.java.ast.ReturnStatement;
import com.fenreren.java.ast.EmptyStatement;
import com.fenreren.java.ast.SimpleComment;
import com.fenreren.java.ast.Statement;
import com.fenreren.java.ast.SwitchStatement;
import com.fenreren.java.ast.SynchronizedStatement;
import com.fenreren.java.ast.ThrowStatement;
import com.fenreren.java.ast.TryStatement;
import com.fenreren.java.ast.TypeDeclaration;
import com.fenreren.java.ast.TypeReference;
import com.fenreren.java.ast.WhileStatement;
import com.fenreren.java.ast.AbstractMethodDeclaration;
import com.fenreren.java.ast.AbstractVariableDeclaration;
import com.fenreren.java.ast.StructReference;
import com.fenreren.java.ast.Block;
import com.fenreren.java.ast.BreakStatement;
import com.fenreren.java.ast.CaseStatement;
import com.fenreren.java.ast.CatchClause;
import com.fenreren.java.ast.ClassDeclaration;
import com.fenreren.java.ast.Comment;
import com.fenreren.java.ast.CompilationUnitDeclaration;
import com.fenreren.java.ast.FieldOrLocalDeclaration;
import com.fenreren.java.ast.ConstructorDeclaration;
import com.fenreren.java.ast.ContinueStatement;
import com.fenreren.java.ast.DoStatement;
import com.fenreren.java.ast.Expression;
import com.fenreren.java.ast.FieldDeclaration;
import com.fenreren.java.ast.ForStatement;
import com.fenreren.java.ast.BranchStatement;
import com.fenreren.java.ast.IfStatement;
import com.fenreren.java.ast.JavadocComment;
import com.fenreren.java.ast.expressions.ShortLiteral;
import com.fenreren.java.ast.expressions.StringLiteral;
import com.fenreren.java.ast.expressions.ConditionalExpression;
import com.fenreren.java.ast.expressions.ThisExpression;
import com.fenreren.java.ast.expressions.UnaryExpression;
import com.fenreren.java.ast.expressions.AllocationExpression;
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
import com.fenreren.java.ast.InitializerStatement;
import com.fenreren.java.ast.InterfaceDeclaration;
import com.fenreren.java.ast.AstNode;
import com.fenreren.java.ast.LabelStatement;
import com.fenreren.java.ast.LocalDeclaration;
import com.fenreren.java.ast.MethodDeclaration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;

public class JavaSourceGenerator extends CodeGenerator {
  
  /**
   * Line separator of the running platform, used by crTab for every new line, so output line
   * endings follow the platform.
   */
  public static final String StrEOL = System.getProperty("line.separator");
  public static final String DotJava = ".java";
  
  /**
   * Keywords and punctuation are appended piece by piece from these constants; the base type names
   * here are what generateTypeReference writes for type ids 1 through 9.
   */
  public static final String StrBoolean = "boolean";
  public static final String StrByte = "byte";
  public static final String StrChar = "char";
  public static final String StrClass = "class";
  public static final String StrInterface = "interface";
  public static final String StrDouble = "double";
  public static final String StrExtends = "extends";
  public static final String StrFloat = "float";
  public static final String StrImplements = "implements";
  public static final String StrInt = "int";
  public static final String StrJavadocStart = "/**";
  public static final String StrDocStart = "/*";
  public static final String StrDocEnd = "*/";
  public static final String StrLength = "length";
  public static final String StrLong = "long";
  public static final String StrPackage = "package";
  public static final String StrReturn = "return";
  public static final String StrShort = "short";
  public static final String StrVoid = "void";
  
  public static final String StrBreak = "break";
  public static final String StrContinue = "continue";
  public static final String StrImport = "import";
  public static final String StrIf = "if";
  public static final String StrElse = "else";
  public static final String StrNew = "new";
  public static final String StrFor = "for";
  public static final String StrWhile = "while";
  public static final String StrDo = "do";
  public static final String StrThis = "this";
  public static final String StrSuper = "super";
  public static final String StrCase = "case";
  public static final String StrSwitch = "switch";
  public static final String StrDefault = "default";
  public static final String StrTry = "try";
  public static final String StrFinally = "finally";
  public static final String StrCatch = "catch";
  public static final String StrThrow = "throw";
  public static final String StrThrows = "throws";
  public static final String StrStatic = "static";
  public static final String StrSynchronized = "synchronized";
  
  public static final String StrNan = "NaN";
  public static final String StrNegativeInfinity = "NEGATIVE_INFINITY";
  public static final String StrPositiveInfinity = "POSITIVE_INFINITY";  
  
  
  public static final char Comma = ',';
  public static final char BackSlash = '\\';
  public static final char Dot = '.';
  public static final char DoubleQuote = '"';
  public static final char Quote = '\'';
  public static final char Equal = '=';
  public static final char LeftBrace = '{';
  public static final char LeftBracket = '[';
  public static final char LeftParenthesis = '(';
  public static final char RightBrace = '}';
  public static final char RightBracket = ']';
  public static final char RightParenthesis = ')';
  public static final char Semicolon = ';';
  public static final char Space = ' ';  
  public static final char Div = '/';
  public static final char Star = '*';
  public static final char Tab = '\t';
  public static final char QuestionMark = '?';  
  public static final char Colon = ':';
  public static final char Coma = ',';
  
  /**
   * Output under construction; resetState and generateHeader replace it, so a new run drops
   * earlier text. Every generate method appends to it, and only the two deleteCharAt calls remove
   * text, each stripping a trailing semicolon.
   */
  protected StringBuffer buffer;
  /**
   * Number of tabs crTab writes after each line break; raised and lowered in pairs around bodies,
   * while switch and try save it and set it back directly.
   */
  private int indentLevel;  
  private BaseCodeGenerator options;
  /**
   * When true, the next composite expression (binary, unary, increment, cast, assignment, array
   * access, ternary) wraps itself in parentheses. It starts true. Statement contexts, arguments
   * and initializers clear it before generating, and compound expressions set it before their
   * operands, so a nested a + b inside a larger expression becomes (a + b).
   */
  private boolean inExpression = true;
  /**
   * Maps a simple type name to the first TypeReference written under it; appendImport fills it
   * while the body is generated, and generateFileHeader reads it to emit the import lines.
   */
  private Hashtable importedTypes;
  
  public JavaSourceGenerator() {
    super();
  }
  
  public JavaSourceGenerator( BaseCodeGenerator options ) {
    super();
    this.options = options;
  }
  
  /**
   * Renders a single node with a fresh buffer and import table. For an expression root the flag is
   * cleared so the outermost expression is not parenthesized: a binary a + b yields "a + b", not
   * "(a + b)". Import entries collected here are not written out because no header is produced.
   */
  public String toString(AstNode node){
    resetState();
    if(node instanceof Expression){
      inExpression = false;
      ((Expression)node).generateExpressionUsing(this);    
    } else {
      node.generateUsing(this);
    }
    return buffer.toString();
  }
  
  private void resetState() {
    importedTypes = new Hashtable();
    buffer = new StringBuffer(10000);
  }

  /**
   * Generates only the body of the unit (its types), after resetting the buffer and the imports.
   * Any Throwable raised during generation is printed and turns into a null result. The bytes use
   * the platform default charset of String.getBytes().
   */
  public byte[] generate(CompilationUnitDeclaration compilationUnitDecl) {
    resetState();
    try {
      compilationUnitDecl.generateUsing(this);
    } catch( Throwable exc ) {
      exc.printStackTrace();
      return null;
    }
    return buffer.toString().getBytes();
  }
  /**
   * Must follow generate on the same unit: only the buffer is replaced and importedTypes is kept,
   * and the import lines come from the types recorded while the body was written. Called first, it
   * would emit no imports or stale ones.
   */
  public byte[] generateHeader(CompilationUnitDeclaration compilationUnitDecl) {
    buffer = new StringBuffer(10000);
    try {
      generateFileHeader(compilationUnitDecl);
    } catch( Throwable exc ) {
      exc.printStackTrace();
      return null;
    }
    return buffer.toString().getBytes();
  }  
  
  /**
   * Writes header then body to the file named by expectedGenerateFilename. The body is generated
   * first because that fills the import table the header needs; a null body returns false before
   * any file is touched. Missing directories are created, and an IOException while opening or
   * writing returns false.
   */
  public boolean generate(
    CompilationUnitDeclaration compilationUnitDecl,
    String directoryName) {
      
    byte[] contents = generate(compilationUnitDecl);
    if(contents==null) return false;
    byte[] header = generateHeader(compilationUnitDecl);
    String filename =
      expectedGenerateFilename(compilationUnitDecl, directoryName);
    String directoryPathName = new File(filename).getParent();
    ensureDirectory(directoryPathName);
    FileOutputStream stream = null;
    try {
      stream = new FileOutputStream(filename);
      stream.write(header);
      stream.flush();
      stream.write(contents);
      stream.flush();
    } catch( IOException exc ) {
      return false;
    } finally {
      try {
        stream.close();
      } catch( Throwable exc ) {}
    }
    return true;
  }
  /**
   * Builds the directory, one path segment per package part, then the unit name and the extension.
   * For directory "out", package {"p","q"} and name "A" the result is "out/p/q/A.java" with
   * File.separatorChar as separator; an empty package puts the file directly in the directory.
   */
  public String expectedGenerateFilename(CompilationUnitDeclaration compilationUnitDecl, String directoryName) {
     char[][] packageName = compilationUnitDecl.packageName;    
     StringBuffer pathBuffer = new StringBuffer(directoryName)
     .append(File.separatorChar);    
    int i = -1;
    while( ++i < packageName.length )
      pathBuffer.append(packageName[i])
      .append(File.separatorChar);    
    pathBuffer
    .append(compilationUnitDecl.name)
    .append(getFileExtension());    
    return pathBuffer.toString();
  }  
  
  /**
   * Hook for subclasses that produce another file type; expectedGenerateFilename appends whatever
   * this returns.
   */
  protected String getFileExtension() {
    return DotJava;
  }

  /**
   * Writes the unit comment, a package line when the package has parts, a line break, then one
   * import line per recorded type.
   */
  public void generateFileHeader( CompilationUnitDeclaration compilationUnitDecl ) {
    generateComment(compilationUnitDecl);
    if(compilationUnitDecl.packageName.length>0) {
      buffer.append(StrPackage).append(Space);
      appendQualifiedName(compilationUnitDecl.packageName);
      buffer.append(Semicolon);    
      buffer.append(StrEOL);    
    }
    crTab();   
    // Imports are collected as dotted strings so they can be sorted, since the Hashtable's
    // iteration order is unspecified.
    ArrayList deferredImportDeclarations = new ArrayList();
    Iterator keys = importedTypes.values().iterator();
    while(keys.hasNext()) {
      StringBuffer declBuffer = new StringBuffer();
      appendQualifiedName(((TypeReference)keys.next()).fullyQualifiedName,
                          declBuffer);
      deferredImportDeclarations.add(declBuffer.toString());
    }
    // Sorted ascending but emitted from the last index down, so the lines come out in descending
    // order: "java.util.List" is written before "java.io.File".
    Collections.sort(deferredImportDeclarations);    
    int i = deferredImportDeclarations.size();
    while(--i >= 0) {
      buffer.append(StrImport).append(Space);
      buffer.append(deferredImportDeclarations.get(i));    
      buffer.append(Semicolon);    
      crTab();
    }
  }
  
  /**
   * Each top-level type of the unit starts on a new line at the current indentation.
   */
  @Override
  public void generateCompilationUnit(CompilationUnitDeclaration compilationUnitDecl) {
      TypeDeclaration[] types = compilationUnitDecl.types;    
      int length = types.length;
      int i = -1;
      while(++i < length) {
        crTab();
        types[i].generateUsing(this);    
      }    
  }
  
  // Writes the simple name when it is free or already imported for the same type, else the qualified name
  private void appendImport(char[][] typeFQN) {
    // The key is the last segment of the qualified name, for example "String" for
    // java.lang.String.
    String key = new String(typeFQN[typeFQN.length-1]);
    // A key not seen yet claims the simple name: the first java.util.List writes "List" and is
    // recorded. A later reference that TypeReference.equals reports equal to the stored one also
    // writes "List". A different type with the same last segment, such as java.awt.List, is
    // written fully qualified and not recorded, so it gets no import line.
    TypeReference existingImport = (TypeReference)importedTypes.get(key);
    TypeReference newImport = new TypeReference(typeFQN,0);    
    if(existingImport==null) {
      importedTypes.put(key,newImport);   
      buffer.append(key);      
    } else {
      if(newImport.equals(existingImport)) {
        buffer.append(key);      
      } else {
        appendQualifiedName(typeFQN);
      }
      
    }
  }
    
  private void appendQualifiedName(char[][] qualifiedName) {
    appendQualifiedName(qualifiedName,buffer);
  }
  
  /**
   * Joins the parts with dots, so {"java","util","List"} gives "java.util.List". The array must
   * have at least one part, because the first part is appended before the loop.
   */
  private void appendQualifiedName(char[][] qualifiedName,
                                   StringBuffer out) {
    int length = qualifiedName.length;
    int i = 0;
    out.append(qualifiedName[i]);    
    while(++i < length) {
      out.append(Dot).append(qualifiedName[i]);    
    }
  }

  /**
   * Output order: comment, modifiers with their trailing space, return type, a space, then name,
   * parameters and body from the shared method part.
   */
  @Override
  public void generateMethodDeclaration(MethodDeclaration methodDeclaration) {
    generateComment(methodDeclaration);
    methodDeclaration.modifiers.generateUsing(this);
    methodDeclaration.returnType.generateUsing(this);
    buffer.append(Space);
    generateAbstractMethodDeclaration(methodDeclaration);
  }

  /**
   * Constructors have no return type, so the modifiers are followed directly by the name.
   */
  @Override
  public void generateConstructorDeclaration(ConstructorDeclaration constructorDecl) {
    generateComment(constructorDecl);
    constructorDecl.modifiers.generateUsing(this);    
    generateAbstractMethodDeclaration(constructorDecl);
  }  

    /**
     * Shared by methods and constructors. Parameters are separated by ", " and may have null
     * modifiers. A null exceptions array omits the throws clause; a non-null one must hold at
     * least one type, because the first is written before the loop. Abstract methods end with ";".
     * All others get a body with each statement on its own indented line and the closing brace on
     * its own line at the outer level.
     */
    public void generateAbstractMethodDeclaration(
      AbstractMethodDeclaration abstractMethodDecl) {
      buffer.append(abstractMethodDecl.name)
      .append(LeftParenthesis);    
    LocalDeclaration[] paramDecls = abstractMethodDecl.parameters;
    int length = paramDecls.length;
    int i = -1;
    while(++i < length) {
      LocalDeclaration paramDecl = paramDecls[i];
      if(paramDecl.modifiers!=null) {
        paramDecl.modifiers.generateUsing(this);
      }
      paramDecl.type.generateUsing(this);    
      buffer.append(Space).append(paramDecl.name);    
      if(i<length-1) {
        buffer.append(Comma).append(Space);    
      }
    }    
    buffer.append(RightParenthesis).append(Space);    
    TypeReference[] exceptDecls = abstractMethodDecl.exceptions;
    if(exceptDecls!=null) {
      buffer.append(StrThrows).append(Space);    
      exceptDecls[0].generateUsing(this);    
      i = 0;
      while(++i < exceptDecls.length) {
        buffer.append(Comma).append(Space);    
        exceptDecls[i].generateUsing(this);
      }      
    }
    if(abstractMethodDecl.modifiers.isAbstract()) {
      buffer.append(Semicolon);      
    } else {
      buffer.append(LeftBrace);      
      indentLevel++;
      Statement[] stats = abstractMethodDecl.statements;
      int statLength = stats.length;
      i = -1;
      while(++i < statLength) {
        crTab();
        stats[i].generateUsing(this);
      }
      indentLevel--;
      crTab();
      buffer.append(RightBrace);      
    }    
  }  
  
  /**
   * Recurses toward the root until an existing ancestor is found, then creates the missing
   * directories from the top down.
   */
  private static void ensureDirectory(String directoryPathName) {
    File directory;
    if((directory = new File(directoryPathName)).exists()) return;
    String parent = directory.getParent();
    if(parent != null) {
      ensureDirectory(parent);
    }
    directory.mkdir();
  }
  
  //------------Utilities Methods------------------
  public void crTab() {
    // Starts a new line and indents it with one tab per indentLevel; at level 2 it appends the
    // line separator and two tabs.
    buffer.append(StrEOL);
    int level = indentLevel;
    while(--level >= 0) buffer.append(Tab);
  }
  
  /**
   * A null array means no comments and writes nothing.
   */
  private void generateEach(Comment[] commentDecls) {
    if(commentDecls==null) return;
    int length = commentDecls.length;
    int i = -1;
    while(++i < length) {
      commentDecls[i].generateUsing(this);
    }    
  }
  
  /**
   * superType is the keyword before the list: "implements" for classes, "extends" for interfaces.
   * An empty list writes nothing.
   */
  private void generateInterfaces( TypeDeclaration typeDecl, String superType ) {
    TypeReference[] interfaces = typeDecl.interfaces;
    if(interfaces.length>0) {
      buffer.append(Space).append(superType).append(Space);
      int length = interfaces.length;
      int i = -1;
      while(++i < length) {
        if(i>0) {
          buffer.append(Comma).append(Space);
        }
        interfaces[i].generateUsing(this);
      }
    }    
  }
  
  /**
   * Each member goes on its own line, and a non-empty group ends with an extra line break, which
   * gives the blank line between groups; generateConstructors and generateMethods follow the same
   * pattern.
   */
  private void generateFieldsAndInitializers( TypeDeclaration typeDecl ) {
    Statement[] fields = typeDecl.fieldsOrInitializers;
    if(fields.length>0) {
      int length = fields.length;
      int i = 0;
      while(i < length) {
        crTab();
        fields[i++].generateUsing(this);    
      }
      crTab();
    }    
  }
  
  private void generateConstructors( ClassDeclaration classDecl ) {
    ConstructorDeclaration[] constructors = classDecl.constructors;
    if(constructors.length>0) {
      int length = constructors.length;
      int i = -1;
      while(++i < length) {
        crTab();
        constructors[i].generateUsing(this);
      }
      crTab();
    }    
  }
  
  private void generateMethods( TypeDeclaration typeDecl ) {
    MethodDeclaration[] methods = typeDecl.methods;
    if(methods.length>0) {
      int length = methods.length;
      int i = -1;
      while(++i < length) {
        crTab();
        methods[i].generateUsing(this);
      }
      crTab();
    }
    
  }
  
  /**
   * Class text: comments, modifiers, "class Name", optional extends and implements clauses, then a
   * body holding fields and initializers, constructors and methods one level deeper than the
   * braces. The modifiers go through the override that passes false, so the super keyword is never
   * printed here.
   */
  @Override
  public void generateClassDeclaration(ClassDeclaration classDecl) {
    generateEach(classDecl.comments);
    classDecl.modifiers.generateUsing(this);
    buffer.append(StrClass).append(Space).append(classDecl.simpleName());
    if(classDecl.superType!=null) {
      buffer.append(Space).append(StrExtends).append(Space);
      classDecl.superType.generateUsing(this);
    }
    generateInterfaces(classDecl, StrImplements);
    buffer.append(LeftBrace);
    crTab();    
    indentLevel++;
    generateFieldsAndInitializers(classDecl);
    generateConstructors(classDecl);
    generateMethods(classDecl);
    indentLevel--;
    crTab();    
    buffer.append(RightBrace);    

    
  }
  /**
   * Same layout as a class, but with the "interface" keyword, an extends list and no constructors.
   */
  @Override
  public void generateInterfaceDeclaration(InterfaceDeclaration interfaceDecl) {
    generateEach(interfaceDecl.comments);
    interfaceDecl.modifiers.generateUsing(this);
    buffer.append(StrInterface).append(Space).append(interfaceDecl.simpleName());
    generateInterfaces(interfaceDecl,StrExtends);
    buffer.append(LeftBrace);
    crTab();    
    indentLevel++;
    generateFieldsAndInitializers(interfaceDecl);
    generateMethods(interfaceDecl);
    indentLevel--;
    crTab();    
    buffer.append(RightBrace);    
  }  
  
  /**
   * An expression used as a statement: the flag is cleared so the top expression is not
   * parenthesized, the semicolon follows, and the node comment comes after it on the same line.
   */
  @Override
  public void generateExpression( Expression expr ) {
    inExpression = false;
    expr.generateExpressionUsing(this);
    buffer.append(Semicolon);
    generateComment(expr);
  }
    
  /**
   * The flag is set before the receiver, so a composite receiver is parenthesized. Without a
   * receiver, the declaring type is written as a static qualifier through appendImport, which also
   * records it for import. An array length access prints "length" whatever name is stored.
   */
  @Override
  public void generateFieldAccess(FieldAccess fieldAccess) {
    inExpression = true;
    if(fieldAccess.receiver!=null){
      fieldAccess.receiver.generateExpressionUsing(this);
      buffer.append(Dot);
    } else {
      appendImport(fieldAccess.declarationFullyQualifiedName);
      buffer.append(Dot);
    }
    if(fieldAccess.isArrayLength()) {
      buffer.append(StrLength);
    } else {
      buffer.append(fieldAccess.name);
    }
    generateComment(fieldAccess);    
  }
  
  @Override
  public void generateFieldDeclaration(FieldDeclaration fieldDecl) {    
    generateComment(fieldDecl);
    generateAbstractVariableDeclaration(fieldDecl);  
  }
  
  /**
   * Writes modifiers (each followed by a space), the type with its dimensions, a space, the name,
   * an optional initializer and a final semicolon. generateComposeFieldOrLocalDeclaration and
   * generateCatchClause rely on that semicolon being the last character.
   */
  public void generateAbstractVariableDeclaration(
    AbstractVariableDeclaration variableDecl) {
    variableDecl.modifiers.generateUsing(this);
    variableDecl.type.generateUsing(this);
    buffer.append(Space);
    appendVariableNameAndInit(variableDecl);
    buffer.append(Semicolon);
  }
  
  /**
   * The initializer is generated with the flag cleared, so "int x = a + b" has no parentheses
   * around a + b.
   */
  private void appendVariableNameAndInit(AbstractVariableDeclaration variableDecl) {
      buffer.append(variableDecl.name);    
      if(variableDecl.initExp!=null) {
        buffer.append(Space).append(Equal).append(Space);
        inExpression = false;
        variableDecl.initExp.generateExpressionUsing(this);
      }      
  }  
  
  @Override
  public void generateLocalAccess(LocalAccess localAccess) {
    buffer.append(localAccess.declaration.name);    
    generateComment(localAccess);
  }  
  
  /**
   * Unlike a field, a local's comment follows the semicolon.
   */
  @Override
  public void generateLocalDeclaration(LocalDeclaration localDecl) {
    generateAbstractVariableDeclaration(localDecl);
    generateComment(localDecl);
  }
  
  @Override
  public void generateTypeReference(TypeReference typeRef) {
    generateTypeReference(typeRef, true);
    generateComment(typeRef);
  }
  public void generateComment(AstNode astNode) {
    Comment commentDecl = astNode.comment;
    if(commentDecl==null) return;
    commentDecl.generateUsing(this);
  }

  /**
   * Base types map from id to keyword (1 boolean, 2 byte, up to 9 void), and any other id throws
   * IllegalArgumentException; other types go through appendImport. When withTypeDimensions is
   * true, one bracket pair is written per dimension, so a two-dimensional int gives "int[][]".
   * Callers that write dimensions themselves, such as array allocation and for declarations, pass
   * false.
   */
  public void generateTypeReference(TypeReference typeRef, boolean withTypeDimensions) {
    String baseTypeName;
    if(typeRef.isBasetypeOrArrayOfBasetype()) {
      switch(typeRef.id) {
        case 1 :
          baseTypeName = StrBoolean;
          break;        
        case 2 :
          baseTypeName = StrByte;
          break;        
        case 3 :
          baseTypeName = StrChar;
          break;
        case 4 :
          baseTypeName = StrShort;
          break;
        case 5 :
          baseTypeName = StrInt;
          break;
        case 6 :
          baseTypeName = StrLong;
          break;
        case 7 :
          baseTypeName = StrFloat;
          break;
        case 8 :
          baseTypeName = StrDouble;
          break;
        case 9 :
          baseTypeName = StrVoid;
          break;
        default:
          throw new IllegalArgumentException();
      }
      buffer.append(baseTypeName);
    } else {
      appendImport(typeRef.fullyQualifiedName);
    }
    if(withTypeDimensions) {
      int i = typeRef.dimensions;
      while(--i >= 0) {
        buffer.append(LeftBracket).append(getDimQualifier(typeRef.getDimQualifier(i))).append(RightBracket);
      }      
    }    
  }
    /**
     * Only the no-qualifier value is accepted and yields empty bracket content; any other
     * qualifier raises AssertionError.
     */
    public String getDimQualifier(int qualification) {
      if(qualification == TypeReference.DimNoQualifier) {
        return "";
      } else {
        throw new AssertionError();
      }
    }  
    
    @Override
    public void generateModifiers(Modifiers modifiers) {
      generateModifiers(modifiers,false);
    }
    
    
  /**
   * Checks each flag bit in a fixed order and writes its keyword, with spaces between keywords and
   * one trailing space when anything was printed, so callers can append the type or name directly.
   * For bits 1, 8 and 0x10 the result is "public static final ". "super" is printed only when
   * classDecl is true. Zero bits print nothing.
   */
  public void generateModifiers( Modifiers modifiers, boolean classDecl ) {
    int bits = modifiers.bits;
    boolean printed = false;
    if ((bits & 0x800000) != 0){
      printed=true;
      buffer.append("/**@deprecated*/");
    }
    if((bits&1)!=0){
      if(printed)buffer.append(Space);
      printed=true;
      buffer.append("public");

    }
    if((bits&2)!=0){
      if(printed)buffer.append(Space);
      printed=true;
      buffer.append("private");

    }
    if((bits&4)!=0){
      if(printed)buffer.append(Space);
      printed=true;
      buffer.append("protected");

    }
    if((bits&8)!=0){
      if(printed)buffer.append(Space);
      printed=true;
      buffer.append("static");

    }
    if((bits&0x10)!=0){
      if(printed)buffer.append(Space);
      printed=true;
      buffer.append("final");

    }
    if((bits&Modifiers.AccSuper)!=0 && classDecl){
      if(printed)buffer.append(Space);
      printed=true;
      buffer.append("super");

    }
    if((bits&Modifiers.AccSynchronized)!=0){
      if(printed)buffer.append(Space);
      printed=true;
      buffer.append("synchronized");

    }
    if((bits&0x40)!=0){
      if(printed)buffer.append(Space);
      printed=true;
      buffer.append("volatile");

    }
    if((bits&0x80)!=0){
      if(printed)buffer.append(Space);
      printed=true;
      buffer.append("transient");

    }
    if((bits&0x100)!=0){
      if(printed)buffer.append(Space);
      printed=true;
      buffer.append("native");

    }
    if((bits&0x200)!=0){
      if(printed)buffer.append(Space);
      printed=true;
      buffer.append("interface");

    }
    if((bits&0x400)!=0){
      if(printed)buffer.append(Space);
      printed=true;
      buffer.append("abstract");

    }
    if((bits&0x800)!=0){
      if(printed)buffer.append(Space);
      printed=true;
      buffer.append("strictfp");

    }
    if((bits&0x1000)!=0){
      if(printed)buffer.append(Space);
      printed=true;
      buffer.append("upper");

    }   
    if(printed){
      buffer.append(Space);
    }
    generateComment(modifiers);
    
  }
  
  /**
   * Three forms: receiver.name(...); Type.name(...) when the declaring type name is non-empty,
   * which also registers the type for import; or a bare name(...). Each argument is generated with
   * the flag cleared, so "f(a + b)" has no inner parentheses.
   */
  @Override
  public void generateMessageSend( MessageSend messageSend ) {
    if(messageSend.receiver != null){
      inExpression = true;     
      messageSend.receiver.generateExpressionUsing(this);
      buffer.append(Dot);
    } else if(messageSend.declarationTypeName!=null &&
              messageSend.declarationTypeName.length!= 0){
      appendImport(messageSend.declarationTypeName);
      buffer.append(Dot);
    }
    buffer.append(messageSend.name)
    .append(LeftParenthesis);

    Expression[] args = messageSend.arguments;
    int length = args.length;
    int i = -1;
    while(++i < length) {
      inExpression = false;
      args[i].generateExpressionUsing(this);
      if(i<length-1) {
        buffer.append(Comma).append(Space);
      }
    }  
    
    buffer.append(RightParenthesis);
    generateComment(messageSend);    
  }
  
  /**
   * A null result gives "return;".
   */
  @Override
  public void generateReturnStatement( ReturnStatement returnStatement ) {
    buffer.append(StrReturn);
    if(returnStatement.result!=null) {
      buffer.append(Space);
      inExpression = false;
      returnStatement.result.generateExpressionUsing(this);
    }
    buffer.append(Semicolon);
    generateComment(returnStatement);
  }
  
  /**
   * Each character is escaped one at a time through appendEscapedChar.
   */
  @Override
  public void generateStringLiteral(StringLiteral stringLiteral) {
    buffer.append(DoubleQuote);
    char[] chars = stringLiteral.value;
    int i = -1;
    int length = chars.length;
    while(++i < length) {
      appendEscapedChar(chars[i]);
    }
    buffer.append(DoubleQuote);
    generateComment(stringLiteral);
  }
  
  @Override
  public void generateJavadocComment(JavadocComment javadocComment){
    buffer.append(StrJavadocStart);
    char[][] lines = javadocComment.lines;
    int linesCount = lines.length;
    int i = -1;
    while(++i < linesCount) {
      char[] chars = lines[i];
      crTab();
      buffer.append(Space).append(Star).append(Space);
      int j = -1;
      int length = chars.length;
      while(++j < length) {
        appendEscapedChar(chars[j]);
      }
    }
    crTab();
    buffer.append(Space).append(StrDocEnd);
    crTab();
  }
    
  /**
   * The flag value on entry decides the outer parentheses. It is kept in a local because
   * generating the right side clears the field. Inside a larger expression, x = y becomes "(x =
   * y)"; as a statement it stays "x = y".
   */
  @Override
  public void generateAssignment( Assignment assignment ) {
    boolean inExpression = this.inExpression;
    if(inExpression) {
      buffer.append(LeftParenthesis);
    }
    assignment.left.generateExpressionUsing(this);
    buffer.append(Space)
    .append(Equal)
    .append(Space);    
    this.inExpression = false;
    assignment.right.generateExpressionUsing(this);
    if(inExpression) {
      buffer.append(RightParenthesis);
    }
    generateComment(assignment);    
  }

  @Override
  public void generateBreakStatement(BreakStatement breakStatement) {
    buffer.append(StrBreak);
    generateGotoStatement(breakStatement);
  }
  
  /**
   * Shared by break and continue: an optional label, then the semicolon and the comment.
   */
  public void generateGotoStatement(BranchStatement branchStatement) {
    if(branchStatement.label !=null) {
      buffer.append(Space).append(branchStatement.label);    
    }
    buffer.append(Semicolon);
    generateComment(branchStatement);    
  }  
  
  /**
   * The type is written with its dimensions, for example "int[].class".
   */
  @Override
  public void generateClassLiteral(ClassLiteral classLiteral) {
    generateTypeReference(classLiteral.type);    
    buffer.append(Dot).append(StrClass);
    generateComment(classLiteral);
  }
  
  /**
   * The condition is written with the flag cleared. A non-block branch goes on its own line one
   * level deeper and is followed by a line break at the outer level; a block branch follows
   * directly and brings its own line break. The else keyword is appended right after whatever the
   * true branch ended with.
   */
  @Override
  public void generateIfStatement(IfStatement ifStatement) {
    buffer.append(StrIf)
    .append(LeftParenthesis);
    inExpression = false;    
    ifStatement.condition.generateExpressionUsing(this);    
    buffer.append(RightParenthesis)
    .append(Space);
    generateComment(ifStatement);
    Statement ifTrue = ifStatement.ifTrue;
    if(ifTrue != null) {      
      boolean indent = false;
      if (ifTrue instanceof Block == false){
        indent = true;
        indentLevel++;
        crTab();
      }    
      ifTrue.generateUsing(this);
      if(indent){
        indentLevel--;
        crTab();
      }
    }
    
    Statement ifFalse = ifStatement.ifFalse;
    if(ifFalse != null) {
      buffer.append(StrElse).append(Space);      
      boolean indent = false;
      if (ifFalse instanceof Block == false){
        indent = true;
       indentLevel++;
       crTab();
      }
      ifFalse.generateUsing(this);
      if(indent){
        indentLevel--;
        crTab();
      }
    }
  }
    
  /**
   * A cast is written before the value so the literal keeps the byte type: value 5 gives
   * "(byte)5". Short literals use the same form below.
   */
  @Override
  public void generateByteLiteral(ByteLiteral byteLiteral) {
    buffer.append(LeftParenthesis);
    buffer.append(StrByte);
    buffer.append(RightParenthesis);
    buffer.append(byteLiteral.value);
    generateComment(byteLiteral);
  } 
  
  @Override
  public void generateCharLiteral(CharLiteral charLiteral){
    buffer.append(Quote);
    appendEscapedChar(charLiteral.value);
    buffer.append(Quote);
    generateComment(charLiteral);    
  }
  
  private void appendEscapedChar(final char value) {
      switch(value) {
      case '\b':
        buffer.append("\\b");
        break;          
      case '\f':
        buffer.append("\\f");
        break;          
      case '\n':
        buffer.append("\\n");
        break;          
      case '\r':
        buffer.append("\\r");
        break;          
      case '\t':
        buffer.append("\\t");
        break;          
      case '\"':
        buffer.append("\\\"");
        break;          
      case '\'':
        buffer.append("\\'");
        break;          
      case '\\':
        buffer.append("\\\\");
        break;          
      default:
        if((value<0x20||value>0x7f)) {
          buffer.append("\\u");
          int intValue = value&0xFFFF;
          if(intValue < 0x10) {
            buffer.append("0");    
          }
          if(intValue < 0x100) {
                buffer.append("0"); 
          }            
          if(intValue < 0x1000) {
            buffer.append("0");    
          }          
          buffer.append(Integer.toHexString(intValue));            
        } else {
          buffer.append(value);              
        }
        break;
      }              
  }

  /**
   * Double.equals treats NaN as equal to NaN, which a == comparison would not, so the NaN branch
   * can match. Special values are written as the named constants, and their node comment is not
   * written. Other values use StringBuffer's double text plus 'd': 1.5 gives "1.5d" and 1e20 gives
   * "1.0E20d".
   */
  @Override
  public void generateDoubleLiteral(DoubleLiteral doubleLiteral) {
    double doubleValue = doubleLiteral.value;
    Double doubleValueObj = new Double(doubleValue);
    if(doubleValueObj.equals(new Double(Double.NEGATIVE_INFINITY))) {
      buffer.append("Double.NEGATIVE_INFINITY");
    } else if(doubleValueObj.equals(new Double(Double.POSITIVE_INFINITY))) {
      buffer.append("Double.POSITIVE_INFINITY");
    } else if(doubleValueObj.equals(new Double(Double.NaN))) {
      buffer.append("Double.NaN");
    } else {
      buffer.append(doubleValue)
      .append('d');
      generateComment(doubleLiteral);    
    }
  }
  
  /**
   * Same handling as doubles, with the Float constants and an 'f' suffix.
   */
  @Override
  public void generateFloatLiteral(FloatLiteral floatLiteral) {
    float floatValue = floatLiteral.value;
    Float floatValueObj = new Float(floatValue);
    if(floatValueObj.equals(new Float(Float.NEGATIVE_INFINITY))) {
      buffer.append("Float.NEGATIVE_INFINITY");
    } else if(floatValueObj.equals(new Float(Float.POSITIVE_INFINITY))) {
      buffer.append("Float.POSITIVE_INFINITY");
    } else if(floatValueObj.equals(new Float(Float.NaN))) {
      buffer.append("Float.NaN");
    } else {
      buffer.append(floatValue)
      .append('f');
      generateComment(floatLiteral);
    }
  }
  
  @Override
  public void generateIntegerLiteral(IntegerLiteral intliteral) {
    buffer.append(intliteral.value);
    generateComment(intliteral);    
  }  
  
  /**
   * The suffix is a lowercase 'l', so 10 gives "10l".
   */
  @Override
  public void generateLongLiteral(LongLiteral longLiteral) {
    buffer.append(longLiteral.value).append('l');
    generateComment(longLiteral);    
  }
  
  @Override
  public void generateShortLiteral(ShortLiteral shortLiteral) {
    buffer.append(LeftParenthesis);
    buffer.append(StrShort);
    buffer.append(RightParenthesis);
    buffer.append(shortLiteral.value);
    generateComment(shortLiteral);                
  }
  
  /**
   * The flag on entry decides the parentheses around this expression. Both operands are generated
   * with the flag set, so every nested composite operand is parenthesized: a + b * c entered with
   * the flag cleared gives "a + (b * c)". The flag is left true afterwards.
   */
  @Override
  public void generateBinaryExpression(BinaryExpression binaryExpr) {
    boolean inExpression = this.inExpression;
    this.inExpression = true;
    if(inExpression) {
      buffer.append(LeftParenthesis);
    }
    binaryExpr.left.generateExpressionUsing(this);
    buffer.append(Space);
     Expression.operatorToString(binaryExpr.operator, buffer);
    buffer.append(Space);    
    this.inExpression = true;
    binaryExpr.right.generateExpressionUsing(this);
    if(inExpression) {
      buffer.append(RightParenthesis);
    }    
    generateComment(binaryExpr);    
    
  }   
  /**
   * No space separates the operator from the operand, and a composite operand is parenthesized:
   * negating a + b gives "-(a + b)".
   */
  @Override
  public void generateUnaryExpression( UnaryExpression unaryExpression ) {
    boolean inExpression = this.inExpression;
    this.inExpression = true;
    if(inExpression) {
      buffer.append(LeftParenthesis);
    }
    Expression.operatorToString(unaryExpression.operator, buffer);
    unaryExpression.operand.generateExpressionUsing(this);
    if(inExpression) {
      buffer.append(RightParenthesis);
    }    
    generateComment(unaryExpression);    
  }  
  
  /**
   * A true mode puts the operator before the operand (++i); a false mode puts it after (i++).
   */
  @Override
  public void generateIncrementExpression( IncrementExpression incrementExpression ) {
    boolean inExpression = this.inExpression;
    this.inExpression = true;
    if(inExpression) {
      buffer.append(LeftParenthesis);
    }
    if(incrementExpression.mode) {
    Expression.operatorToString(incrementExpression.operator, buffer);
    }
    incrementExpression.operand.generateExpressionUsing(this);
    if(!incrementExpression.mode) {
      Expression.operatorToString(incrementExpression.operator, buffer);
    }
    if(inExpression) {
      buffer.append(RightParenthesis);
    }    
    generateComment(incrementExpression);    
  }
  
  /**
   * getAllocationKeyword lets subclasses replace "new". Arguments are generated with the flag
   * cleared. An anonymous class body, when present, follows the closing parenthesis.
   */
  @Override
  public void generateObjectAllocation( ObjectAllocation objectAllocation ) {
    buffer.append(getAllocationKeyword(objectAllocation)).append(Space);
    objectAllocation.type.generateUsing(this);
    buffer.append(LeftParenthesis);
    Expression[] parameters = objectAllocation.parameters;
    int parametersCount = parameters.length;
    if(parametersCount>0) {
      inExpression = false;
      // The first argument follows a space, as in "new T( a, b)".
      buffer.append(Space);
      parameters[0].generateExpressionUsing(this);
    }
    int i = 0;
    while(++i<parametersCount) {
      inExpression = false;
      buffer.append(Comma).append(Space);
      parameters[i].generateExpressionUsing(this);
    }
    buffer.append(RightParenthesis);
    if(objectAllocation.innerClass != null) {
      generateAnonymousBody(objectAllocation.innerClass);      
    }
    generateComment(objectAllocation);
  }
  protected String getAllocationKeyword(AllocationExpression allocExp) {
    return StrNew;    
  }  
  
  /**
   * Only fields, initializers and methods are written; constructors of the type are not generated
   * here.
   */
  private void generateAnonymousBody( TypeDeclaration typeDecl) {
    buffer.append(LeftBrace);
    indentLevel++;    
    generateFieldsAndInitializers(typeDecl);
    generateMethods(typeDecl);
    indentLevel--;
    buffer.append(RightBrace);    
    
  }
  
  /**
   * The element type is written without dimensions because this method writes each dimension from
   * the allocation. A null size leaves the brackets empty, and a non-null parameters array must
   * hold an entry for every dimension. One dimension with initial values 1 and 2 gives "new int[]
   * { 1, 2}".
   */
  @Override
  public void generateArrayAllocation( ArrayAllocation arrayAllocation ) {
    buffer.append(getAllocationKeyword(arrayAllocation))
    .append(Space);    
    generateTypeReference(arrayAllocation.type, false);
    Expression[] parameters = arrayAllocation.parameters;
    int dimensions = arrayAllocation.getDimensions();
    int i = -1;
    while(++i < dimensions) {
      buffer.append(LeftBracket);
      if(parameters!= null && parameters[i]!=null) {
        parameters[i].generateExpressionUsing(this);
      }
      buffer.append(RightBracket);
    }    
    Expression[] initialValues = arrayAllocation.initialValues;
    if(initialValues!=null){
      buffer.append(Space).append(LeftBrace);    
      int length = initialValues.length;
      i = -1;
      while(++i < length) {
        buffer.append(Space);
        initialValues[i].generateExpressionUsing(this);
        if(i != length-1) {
          buffer.append(Comma);
        }
      }    
      buffer.append(RightBrace);      
    }    
    generateComment(arrayAllocation);              
  }
  
  /**
   * Only the receiver is parenthesized when the flag is set on entry, as in "(a)[i]" inside a
   * larger expression; the index is generated with the flag set.
   */
  @Override
  public void generateArrayAccess(ArrayAccess arrayAccess) {
    boolean inExpression = this.inExpression;
    this.inExpression = true;
    if(inExpression) {
      buffer.append(LeftParenthesis);
    }
    arrayAccess.receiver.generateExpressionUsing(this);    
    if(inExpression) {
      buffer.append(RightParenthesis);
    }
    buffer.append(LeftBracket);
    arrayAccess.index.generateExpressionUsing(this);
    buffer.append(RightBracket);
    generateComment(arrayAccess);  
  }
  
  /**
   * A null statement array counts as empty and gives "{}". Otherwise each statement sits on its
   * own line one level deeper, with the flag cleared before each, and the closing brace sits on
   * its own line at the outer level. A line break always follows the closing brace.
   */
  @Override
  public void generateBlock(Block block) {
    int length;
    if(block.statements !=null) {
      length = block.statements.length;
    } else {
      length = 0;
    }
    buffer.append(LeftBrace);
    generateComment(block);
    if(length!=0) {
      indentLevel++;
      crTab();      
      int i = -1;
      --length;
      while(++i < length) {
        inExpression = false;
        block.statements[i].generateUsing(this);
        crTab();
      }
      inExpression = false;
      block.statements[length].generateUsing(this);
      indentLevel--;
      crTab();      
    }
    buffer.append(RightBrace);
    
    crTab(); 
    
  }
  
  @Override
  public void generateContinueStatement(ContinueStatement continueStatement) {
    buffer.append(StrContinue);
    generateGotoStatement(continueStatement);    
  } 
  
  /**
   * Writes "for( ", then the initialization expressions, then the local declarations. The type is
   * written once, taken from the first declaration without dimensions, and each name is followed
   * by "[]" per dimension of its own type. With a trailing space after each name, plus the
   * condition and the updates, the result is "for( int i = 0; i < n; i++)". The body starts on a
   * new line.
   */
  @Override
  public void generateForStatement(ForStatement forStatement) {
    buffer.append(StrFor);
    buffer.append(LeftParenthesis);
    buffer.append(Space);
    generateComment(forStatement);
    {
      Expression[] initializations = forStatement.initialization;
      int length = initializations.length;
      for(int i = 0; i < length; i++) {
          inExpression = false;
          if(i>0) {
            buffer.append(Comma).append(Space);
          }
          initializations[i].generateExpressionUsing(this);
      }
    }  
       int length = forStatement.declarations.length;
       if(length>0) {
        generateTypeReference(forStatement.declarations[0].type,false);
        buffer.append(Space);
        for(int i = 0; i < length; i++) {
          if(i>0) {
            buffer.append(Comma).append(Space);
          }  
          LocalDeclaration variableDecl = forStatement.declarations[i];
          buffer.append(variableDecl.name);    
          int dimension = variableDecl.type.dimensions;
          while(--dimension >= 0) {
            buffer.append(LeftBracket).append(RightBracket);            
          }
          buffer.append(Space);
          if(variableDecl.initExp!=null) {
             buffer.append(Equal).append(Space);    
             inExpression = false;
             variableDecl.initExp.generateExpressionUsing(this);                  
          }
        }
        
      }
      
    buffer.append(Semicolon).append(Space);    

    if(forStatement.condition!=null) {
      inExpression = false;      
      forStatement.condition.generateExpressionUsing(this);
    }
    buffer.append(Semicolon).append(Space);
    
    {
      Expression[] updates = forStatement.updates;
      int updatesLength = updates.length;
      for(int i = 0; i < updatesLength; i++) {
        inExpression = false;
        if(i>0) {
          buffer.append(Comma).append(Space);
        }
        inExpression = false;
        updates[i].generateExpressionUsing(this);
      }
    }  
    buffer.append(RightParenthesis);    
    crTab();
    forStatement.statement.generateUsing(this);
  }  
  
  /**
   * The body is followed directly by "while(" and the condition, generated with the flag cleared,
   * ending in ");".
   */
  @Override
  public void generateDoStatement(DoStatement doStatement) {
    crTab();
    buffer.append(StrDo).append(Space);    
    generateComment(doStatement);
    
    doStatement.statement.generateUsing(this);
    
    buffer.append(StrWhile)
    .append(LeftParenthesis);
    inExpression = false;
    doStatement.condition.generateExpressionUsing(this);
    buffer.append(RightParenthesis);        
    buffer.append(Semicolon);
  }
  
  /**
   * Starts on a new line, and the body follows the closing parenthesis without a space.
   */
  @Override
  public void generateWhileStatement(WhileStatement whileStatement) {
    crTab();
    buffer.append(StrWhile).append(Space).append(LeftParenthesis);    
    generateComment(whileStatement);
    
    inExpression = false;
    whileStatement.condition.generateExpressionUsing(this);
    
    buffer.append(RightParenthesis);    
    
    whileStatement.statement.generateUsing(this);
  }
  
  /**
   * The flag on entry decides the outer parentheses. The target type is written with the flag
   * cleared and the operand with it set, so "(int)(a + b)" keeps the operand grouped while
   * "(int)x" needs nothing. Inside a larger expression the whole cast is wrapped again:
   * "((int)x)".
   */
  @Override
  public void generateCastExpression( CastExpression castExpression ) {
    boolean inExpression = this.inExpression;
    if(inExpression){
      buffer.append(LeftParenthesis);      
    }
    this.inExpression = false;
    
    buffer.append(LeftParenthesis);
    castExpression.toType.generateUsing(this);
    buffer.append(RightParenthesis);
    
    this.inExpression = true;
    
    castExpression.expression.generateExpressionUsing(this);
    
    
    if(inExpression){
      buffer.append(RightParenthesis);      
    }    
  }

  @Override
  public void generateSimpleComment(SimpleComment simpleCommentDecl) {
    buffer.append(StrDocStart);
    int i = 0;
    // Leading newlines are skipped before the text is copied.
    while(i<simpleCommentDecl.commentValue.length && simpleCommentDecl.commentValue[i]=='\n'){
      i++;
    }
    buffer.append(simpleCommentDecl.commentValue, i, simpleCommentDecl.commentValue.length-i);
    buffer.append(StrDocEnd);
  }
  /**
   * isSuper picks "super" over "this".
   */
  @Override
  public void generateThisExpression(ThisExpression thisExpression) {
    buffer.append(thisExpression.isSuper?StrSuper:StrThis);
    generateComment(thisExpression);
  }
  /**
   * id is set to 5 for the call, which the base-type switch prints as "int" when
   * generateTypeReference takes that branch, and set to 10 afterwards. Dimensions are not written.
   */
  @Override
  public void generateStructReference(StructReference structReference) {
    structReference.id = 5;
    generateTypeReference(structReference,false);
    structReference.id = 10;
  }
  /**
   * As with assignment, the entry flag decides the parentheses and the right side is generated
   * with the flag cleared; the operator text comes from Expression.operatorToString.
   */
  @Override
  public void generateCompoundAssignment( CompoundAssignment compoundAssignment ) {
    boolean inExpression = this.inExpression;
    if(inExpression) {
      buffer.append(LeftParenthesis);
    }
    compoundAssignment.left.generateExpressionUsing(this);
    buffer.append(Space);
    Expression.operatorToString(compoundAssignment.operator, buffer);
    buffer.append(Space);
    
    this.inExpression = false;
    
    compoundAssignment.right.generateExpressionUsing(this);
    if(inExpression) {
      buffer.append(RightParenthesis);
    }    
    generateComment(compoundAssignment);
  }
  
  /**
   * The label and " : " sit on their own line, the statement on the next, and the label's comment
   * after the statement.
   */
  @Override
  public void generateLabelStatement(LabelStatement labelStatement) {
    crTab();
    buffer.append(labelStatement.label).append(" : ");        
    crTab();
    labelStatement.blockStatement.generateUsing(this);
    generateComment(labelStatement);
  }
  
  @Override
  public void generateBooleanLiteral(BooleanLiteral booleanLiteral) {
    buffer.append(booleanLiteral.getValue());
    generateComment(booleanLiteral);    
  }  
  @Override
  public void generateNullLiteral(NullLiteral nullLiteral){
    buffer.append(nullLiteral.getValue());
    generateComment(nullLiteral);
  }
  
  @Override
  public void genarateTernaryExpression(ConditionalExpression ternaryExpression){
    // The condition is generated with the flag set so a compound condition gets parentheses; both
    // branches have it cleared.
    boolean inExpression = this.inExpression;
    // No spaces are written around "?" and ":". In a statement context the condition x > 0 gets
    // parentheses from the set flag, giving "(x > 0)?a:b".
    if(this.inExpression){
      buffer.append(LeftParenthesis);
    }
    this.inExpression = true;
    ternaryExpression.condition.generateExpressionUsing(this);
    buffer.append(QuestionMark);
    this.inExpression = false;
    ternaryExpression.ifTrue.generateExpressionUsing(this);
    buffer.append(Colon);
    this.inExpression = false;
    ternaryExpression.ifFalse.generateExpressionUsing(this);
    if(inExpression){
      buffer.append(RightParenthesis);
    }    
  }
  

  /**
   * The starting indent is saved. Each statement is set two levels deeper, and case labels step
   * back one level for their own line and then restore it, so labels sit one level in and their
   * statements two. The closing brace returns to the saved level.
   */
  @Override
  public void generateSwitchStatement( SwitchStatement switchStatement ){
    crTab();
    int stacklevel = indentLevel;
    buffer.append(StrSwitch).append(LeftParenthesis).append(Space);
    inExpression = false;
    switchStatement.condition.generateExpressionUsing(this);
    buffer.append(RightParenthesis).append(LeftBrace);
    generateComment(switchStatement);
    {
      for(int i = 0; i < switchStatement.statements.length; i ++ ){
          indentLevel = stacklevel + 2;
           crTab();
           switchStatement.statements[i].generateUsing(this);
      }
    }
    indentLevel = stacklevel;
    crTab();
    buffer.append(RightBrace);
  }  
  /**
   * Writes "case X : " or "default : " on a new line one level out from the statements, then
   * raises the level back so the switch loop stays consistent.
   */
  @Override
  public void generateCaseSatement(CaseStatement caseStatement){
    indentLevel--;
    crTab();
    if(caseStatement.isDefault){
      buffer.append(StrDefault);      
    }else{
      buffer.append(StrCase).append(Space);
      inExpression = false;
      caseStatement.expression.generateExpressionUsing(this);
    }
    buffer.append(Space).append(Colon).append(Space);
    indentLevel++;
  }
    
  /**
   * The first declaration is written in full and its trailing semicolon removed; the rest add only
   * ", name" with an optional initializer, so the modifiers and type come from the first. For a
   * with initializer 1, and b, the result is "int a = 1, b;".
   */
  @Override
  public void generateComposeFieldOrLocalDeclaration(FieldOrLocalDeclaration composeFORLocalDecl){
    int length = composeFORLocalDecl.declarations.length;
    generateAbstractVariableDeclaration((composeFORLocalDecl.declarations[0]));
    buffer.deleteCharAt(buffer.length()-1);
      { 
        for(int i = 1; i < length ; i++){
          buffer.append(Comma).append(Space);
          appendVariableNameAndInit(composeFORLocalDecl.declarations[i]);
      }
 }
    buffer.append(Semicolon);
   }
  
  /**
   * The exception is generated as a declaration, and its last character, expected to be the
   * semicolon that generateAbstractVariableDeclaration writes, is removed before ")", giving
   * "catch(Exception e)". The block follows directly.
   */
  @Override
  public void generateCatchClause(CatchClause catchClause){
    crTab();
    buffer.append(StrCatch).append(LeftParenthesis);
    catchClause.exception.generateUsing(this);
    buffer.deleteCharAt(buffer.length() - 1);
    buffer.append(RightParenthesis);
    catchClause.catchBlock.generateUsing(this);
  }

  /**
   * The indentation is saved before the try block and restored before each catch and before the
   * finally, because the blocks change it as they run. With neither catches nor a finally, an
   * empty "finally{}" is written, since Java requires at least one of them.
   */
  @Override
  public void generateTryStatement(TryStatement jTryStatement){
    int stacklevel = indentLevel;
    crTab();
    buffer.append(StrTry);
    jTryStatement.tryBlock.generateUsing(this);
    {
      for(int i = 0; i < jTryStatement.catches.length ; i +=1){
          indentLevel = stacklevel;
          jTryStatement.catches[i].generateUsing(this);
      }
    }
    if(jTryStatement.finallyBlock != null){
      indentLevel = stacklevel;
      buffer.append(StrFinally);
      jTryStatement.finallyBlock.generateUsing(this);
    }else if(jTryStatement.catches.length == 0){
      indentLevel = stacklevel;
      buffer.append(StrFinally).append(LeftBrace).append(RightBrace);
    }     
  }
  
  /**
   * Starts on a new line, and the expression is generated with the flag cleared.
   */
  @Override
  public void generateThrowStatement(ThrowStatement throwStatement){
    crTab();
    buffer.append(StrThrow).append(Space);
    inExpression = false;
    throwStatement.expression.generateExpressionUsing(this);
    buffer.append(Semicolon);
  }
  
  @Override
  public void generateSemiColon(EmptyStatement semiStatement){
    buffer.append(Semicolon);
  }
  
  /**
   * A static initializer gets "static " before its statement; an instance initializer is only the
   * statement.
   */
  @Override
  public void generateInitializerUsing(InitializerStatement jInitializerStatement){
    if(jInitializerStatement.isStatic) {
      buffer.append(StrStatic).append(Space);
    }
    jInitializerStatement.initStatement.generateUsing(this);
  }
  
  /**
   * An optional qualification and dot, then super or this with the arguments separated by ", ".
   */
  @Override
  public void generateExplicitConstructorInvocation( ExplicitConstructorInvocation explicitCtorInvoc){
    if(explicitCtorInvoc.qualification != null){
      explicitCtorInvoc.qualification.generateExpressionUsing(this);
      buffer.append(Dot);     
    }
    if(explicitCtorInvoc.isSuper){
      buffer.append(StrSuper);
    }else{
      buffer.append(StrThis);      
    }
    buffer.append(LeftParenthesis);
    Expression[] expressions = explicitCtorInvoc.arguments;
    int length = expressions.length;
    if(length >0){
      expressions[0].generateExpressionUsing(this);
    }
    int i = 0;
    while(++i < length){
      buffer.append(Comma).append(Space);
      expressions[i].generateExpressionUsing(this);
    }
    buffer.append(RightParenthesis);

  }
  
  /**
   * Special values are written as divisions that evaluate to them: NaN as "0d/0d", negative
   * infinity as "-1d/0d" and positive infinity as "1d/0d". Other values use the Double's text plus
   * 'd'.
   */
  @Override
  public void generateDoubleLiteralInDoubleClass(DoubleLiteralInDoubleClass jDoubleLiteralInDoubleClass){
    Double doubleValueObj = jDoubleLiteralInDoubleClass.value;
    if(doubleValueObj.equals(new Double(Double.NaN))) {
      buffer.append("0d/0d");
    } else if (doubleValueObj.equals(new Double(Double.NEGATIVE_INFINITY))) {
        buffer.append("-1d/0d");
    } else if (doubleValueObj.equals(new Double(Double.POSITIVE_INFINITY))) {
          buffer.append("1d/0d");
    }else {
      buffer.append(doubleValueObj)
      .append('d');
      generateComment(jDoubleLiteralInDoubleClass); 
    }
  }
  /**
   * Same as the double form, with "f" divisions and an 'f' suffix.
   */
  @Override
  public void generateFloatLiteralInFloatClass(FloatLiteralInFloatClass jFloatLiteralInFloatClass){
    Float floatValueObj = jFloatLiteralInFloatClass.value;
    if(floatValueObj.equals(new Float(Float.NaN))) {
      buffer.append("0f/0f");
    } else if (floatValueObj.equals(new Float(Float.NEGATIVE_INFINITY))) {
        buffer.append("-1f/0f");
    } else if (floatValueObj.equals(new Float(Float.POSITIVE_INFINITY))) {
        buffer.append("1f/0f");
    } else {
      buffer.append(floatValueObj)
      .append('f');
      generateComment(jFloatLiteralInFloatClass);
    }
    
  }
  /**
   * Writes "synchronized(", the monitor expression and ")", followed directly by the block.
   */
  @Override
  public void generateSynchronizedStatement(SynchronizedStatement jSynchronizedStatement){
    buffer.append(StrSynchronized).append(LeftParenthesis);
    jSynchronizedStatement.monitor.generateExpressionUsing(this);
    buffer.append(RightParenthesis);
    jSynchronizedStatement.block.generateUsing(this);
  }
   
}
