/*
 * An assignment node that also carries the operator combining target and value; the parent
 * constructor stores target and value, and output is delegated to the generator.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CompoundAssignmentExpression extends CAssignmentExpression
{
    public COperator operator;

    public CompoundAssignmentExpression ()
    {
    }

    public CompoundAssignmentExpression (Expression target, Expression value, COperator operator)
    {
        super (target, value);
        this.operator = operator;
    }

    @Override
    public void generateUsing (CGenerator cGenerator)
    {
        cGenerator.generateCCompoundAssignmentExpression (this);

    }

}
