/*
 * A macro definition holding its name and an optional value, given either as a name or as an
 * expression, plus an optional comment. The one-argument constructor leaves both values null, and
 * each of the other constructors sets exactly one of them.
 */
package com.fenreren.cgen.ast.directives;

import com.fenreren.cgen.CGenerator;
import com.fenreren.cgen.ast.CComment;
import com.fenreren.cgen.ast.Expression;

public class DefineDirective extends Directive{
	
	public char[] name; 

	public char[] valueAsName;
	public Expression valueAsExpression;
	public CComment comment;

	public DefineDirective(char[] name){
		this.name = name; 
		
	}

	public DefineDirective(char[] name, char[] valueAsName) {
		this(name);
		this.valueAsName = valueAsName;
	}

	public DefineDirective(char[] name, Expression valueAsExpression) {
		this(name);
		this.valueAsExpression = valueAsExpression;
	}

	@Override
	public void generateUsing(CGenerator cGenerator) {
		cGenerator.generateCDefine(this);
	}

	public boolean hasComment() {
		return comment != null;
	}
}
