package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;
import com.fenreren.cgen.ast.attributes.Attribute;
import com.fenreren.cgen.ast.directives.PragmaDirective;

public class FunctionDeclaration extends CNode implements CGeneratable {
	public String name;
	public CModifiers modifiers;

	public Attribute beforeAttributes;

	public CType returnType;

	/**
	 * Starts with room for 10; only the entries from 0 to parametersPtr are filled.
	 */
	public CParameterDeclaration[] parameters = new CParameterDeclaration[10];
	/**
	 * Index of the last parameter added, -1 while there are none.
	 */
	public int parametersPtr = -1;

	public CComment comment;

	public CBlock block;

	public PragmaDirective[] pragmas;
	public Attribute afterAttributes;

	@Override
	public void generateUsing(CGenerator c) {
		c.generateCFunction(this);
	}

	public void addParameter(CParameterDeclaration parameterDeclaration) {
		try {
			// The pointer is raised before the store, so on overflow it already equals the old
			// length: the eleventh add gives 10, a new array of 20 is made, 10 entries are copied
			// and the parameter is stored at 10.
			parameters[++parametersPtr] = parameterDeclaration;
		} catch (ArrayIndexOutOfBoundsException e) {
			System.arraycopy(parameters, 0, (parameters = new CParameterDeclaration[parametersPtr * 2]), 0,
					parametersPtr);
			parameters[parametersPtr] = parameterDeclaration;
		}
	}

	public String getName() {
		return name;
	}

	public boolean needSemiColon() {
		return false;
	}

	public void addPragma(PragmaDirective pragmaDirective) {
		if (pragmas == null) {
			pragmas = new PragmaDirective[] { pragmaDirective };

		} else {
			int currentPtr = pragmas.length;
			while (--currentPtr >= 0) {
				if (pragmas[currentPtr].content.equals(pragmaDirective.content)) {
					return;
				}
			}

			int pragmasLength = pragmas.length;
			System.arraycopy(pragmas, 0, pragmas = new PragmaDirective[pragmasLength + 1], 0, pragmasLength);
			pragmas[pragmasLength] = pragmaDirective;
		}
	}

	public boolean hasComment() {
		return comment != null;
	}

}
