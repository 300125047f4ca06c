package com.fenreren.cgen;

public interface CSyntax {

	/**
	 * C attribute prefix
	 */
	public static final String C_attribute_prefix = "__attribute__((";
	
	/**
	 * C attribute suffix
	 */
	public static final String C_attribute_suffix = "))";
	
	/**
	 * C preprocessor directive: ifdef
	 */
	public static final String C_ifdef = "#ifdef";
	
	/**
	 * C preprocessor directive: ifndef
	 */
	public static final String C_ifndef = "#ifndef";
	
	/**
	 * C preprocessor directive: define
	 */
	public static final String C_define = "#define";

	/**
	 * C preprocessor directive: endif
	 */
	public static final String C_endif = "#endif";

	/**
	 * C preprocessor directive: pragma
	 */
	public static final String C_pragma = "#pragma";

	/**
	 * C preprocessor directive: include
	 */
	public static final String C_include = "#include";

	/**
	 * C keyword
	 */
	public static final String C_inline = "inline";

	/**
	 * C keyword
	 */
	public static final String C_const = "const";

	/**
	 * C keyword
	 */
	public static final String C_extern = "extern";

	/**
	 * C keyword
	 */
	public static final String C_struct = "struct";

	/**
	 * Block comment pieces: start, each middle line, then end.
	 */
	public final static String C_commentStart = "/* ";
	/**
	 * Opens a documentation comment, closed with C_commentEnd like a plain block comment.
	 */
	public final static String C_commentDocumentationStart = "/**";
	public final static String C_commentMiddle = " * ";
	public final static String C_commentEnd = " */";

	/**
	 * Line comment prefix, trailing space included.
	 */
	public final static String C_lineComment = "// ";

	/**
	 * C macro
	 */
	public static final String C_offsetof = "offsetof";

	/**
	 * C operator
	 */
	public static final String C_sizeof = "sizeof";

	/**
	 * C keyword
	 */
	public static final String C_void = "void";

}
