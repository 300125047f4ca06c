/*
 * Assembles one FunctionDeclaration step by step: setters fill in its name, return type and
 * parameters, and comments become statements in its body. getCFunction returns the same instance
 * the builder keeps mutating.
 */
package com.fenreren.cgen.header;

import com.fenreren.cgen.ast.CBlock;
import com.fenreren.cgen.ast.CommentStatement;
import com.fenreren.cgen.ast.CParameterDeclaration;
import com.fenreren.cgen.ast.CType;
import com.fenreren.cgen.ast.FunctionDeclaration;

public class CFunctionBuilder {
	private FunctionDeclaration function;
	
	public CFunctionBuilder() {
		function= new FunctionDeclaration();
	}
	
	public CFunctionBuilder(String name, String returnType) {
		this();
		setName(name);
		setReturnType(returnType);
	}

	public void setName(String name) {
		function.name= name;
	}
	
	public void setReturnType(String typeName) {
		// A null typeName throws NullPointerException at toCharArray; the same holds for both
		// arguments of addParameter.
		function.returnType= new CType(typeName.toCharArray());
	}
	
	public void addParameter(String name, String typeName) {
		function.addParameter(new CParameterDeclaration(new CType(typeName.toCharArray()), name.toCharArray()));
	}
	
	public void addComment(String comment) {
		// The body block is created on the first comment only, so a function that never gets a
		// comment keeps a null block.
		if (function.block == null)
			function.block= new CBlock();
		function.block.addStatement(new CommentStatement(comment));
	}
	
	/**
	 *  return function
	 *
	 * @return a {@link com.fenreren.cgen.ast.FunctionDeclaration} object.
	 */
	public FunctionDeclaration getCFunction() {
		return function;
	}
}
