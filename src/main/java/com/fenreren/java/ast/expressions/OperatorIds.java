/*
 * Integer ids for Java operators, shared by expression nodes through their operator fields. Each
 * id is the previous one plus one, except where a value is set explicitly, so inserting a constant
 * shifts every id after it.
 */
package com.fenreren.java.ast.expressions;

public interface OperatorIds {

    public static final int Plus = 1;
    public static final int Minus = Plus + 1;
    public static final int Incr = Minus + 1;
    public static final int Decr = Incr + 1;
    public static final int Multiply = Decr + 1;
    public static final int Divide = Multiply + 1;
    public static final int Remainder = Divide + 1;
    /**
     * Jumps from 7 to 10, so ids 8 and 9 are unused.
     */
    public static final int LeftShift = 10;
    public static final int RightShift = LeftShift + 1;
    public static final int UnsignedRightShift = RightShift + 1;
    public static final int LowerThan = UnsignedRightShift + 1;
    public static final int GreaterThan = LowerThan + 1;
    public static final int LowerThanOrEqual = GreaterThan + 1;
    public static final int GreaterThanOrEqual = LowerThanOrEqual + 1;
    public static final int Instanceof = GreaterThanOrEqual + 1;
    public static final int Equal = Instanceof + 1;
    public static final int NotEqual = Equal + 1;
    public static final int BitwiseAnd = NotEqual + 1;
    public static final int BitwiseXor = BitwiseAnd + 1;
    public static final int BitwiseOr = BitwiseXor + 1;
    public static final int And = BitwiseOr + 1;
    public static final int Or = And + 1;
    /**
     * The compound-assignment ids run from 25 (&=) to 33 (>>>=), then plain Assignment is 34, and
     * *= and /= follow at 35 and 36.
     */
    public static final int AssignmentBitwiseAnd = Or + 1;
    public static final int AssignmentBitwiseXor = AssignmentBitwiseAnd + 1;
    public static final int AssignmentBitwiseOr = AssignmentBitwiseXor + 1;
    public static final int AssignmentRemainder = AssignmentBitwiseOr + 1;
    public static final int AssignmentPlus = AssignmentRemainder + 1;
    public static final int AssignmentMinus = AssignmentPlus + 1;
    public static final int AssignmentLeftShift = AssignmentMinus + 1;
    public static final int AssignmentRightShift = AssignmentLeftShift + 1;
    public static final int AssignmentUnsignedRightShift = AssignmentRightShift + 1;
    public static final int Assignment = AssignmentUnsignedRightShift + 1;
    public static final int AssignmentMultiply = Assignment + 1;
    public static final int AssignmentDivide = AssignmentMultiply + 1;
    public static final int Not = AssignmentDivide + 1;
    public static final int BitwiseComplement = Not + 1;
    public static final int QuestionColon = BitwiseComplement + 1;
    public static final int StringAdd = QuestionColon + 1;
    public static final int AssignmentStringAdd = StringAdd + 1;
    public static final int PostIncr = AssignmentStringAdd + 1;
    public static final int PreIncr = PostIncr + 1;
    public static final int PostDecr = PreIncr + 1;
    public static final int PreDecr = PostDecr + 1;

    /**
     * Equals the largest id, 45; because 8 and 9 are unused, it is not the count of constants,
     * which is 43.
     */
    public static final int NbOperator = PreDecr;
}
