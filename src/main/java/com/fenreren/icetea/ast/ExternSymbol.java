/*
 * Expression node naming an external symbol; property selects the externProperty form over extern
 * when IceTeaCodeGenerator prints it, and a generator lacking ExtendedCodeGenerator fails at the
 * cast.
 */
package com.fenreren.icetea.ast;

import com.fenreren.icetea.ExtendedCodeGenerator;
import com.fenreren.generator.CodeGenerator;
import com.fenreren.java.ast.Expression;

public class ExternSymbol extends Expression {
    public char[] symbol;
    public boolean property;

    public ExternSymbol(char[] anExternSymbol, boolean property) {
        this.symbol = anExternSymbol;
        this.property = property;
    }

    @Override
    public void generateExpressionUsing(CodeGenerator generator) {
        ((ExtendedCodeGenerator) generator).generateExternSymbol(this);
    }
}
