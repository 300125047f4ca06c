/*
 * Operators for C expressions: arithmetic, comparison, logical, shift, bitwise, increment and
 * decrement, address and pointer, plus compound-assignment forms.
 */
package com.fenreren.cgen.ast;

public enum COperator {
	Plus, Minus, Multiply, Divide, Remainder, Lower, LowerOrEqual, Greater, GreaterOrEqual, Equal, NotEqual, LeftShift, RightShift, And, Or, Not,
	BitwiseAnd, BitwiseOr, BitwiseXor, BitwiseComplement, Increment, Decrement, Address, Pointer,
	AssignmentPlus,
	AssignmentMinus,
	AssignmentMultiply,
	AssignmentDivide,
	AssignmentBitwiseAnd,
	AssignmentBitwiseOr,
	AssignmentLeftShift,
	AssignmentRightShift,
	AssignmentBitwiseXor,
	AssignmentRemainder;

}
