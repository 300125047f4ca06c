/*
 * Struct type that holds its fields in a growable array with ten initial slots. It supports lookup
 * by field name and builds a text form listing the name and each field.
 */
package com.fenreren.cgen.ast;

import com.common.util.CharArrayUtil;

import common.lang.error.UnexpectedException;

public class CStructType extends CType {
	public FieldDeclaration[] fields;
	public int fieldsPtr;

	public CStructType(char[] name) {
		super(name);
		this.fields = new FieldDeclaration[10];
		this.fieldsPtr = -1;
	}

	public boolean isStruct() {
		return true;
	}
	
	public void addField(FieldDeclaration field) {
		try {
			this.fields[++this.fieldsPtr] = field;
		} catch (ArrayIndexOutOfBoundsException e) {
			// Array full: double its size and store the field
			System.arraycopy(this.fields, 0, this.fields = new FieldDeclaration[this.fieldsPtr * 2], 0, this.fieldsPtr);
			// fieldsPtr already equals the old length here, so the array doubles from 10 to 20
			// slots and the eleventh field is stored at index 10.
			this.fields[this.fieldsPtr] = field;
		}	
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(this.name);
		sb.append("\n{");

		int count = this.fieldsPtr + 1;
		FieldDeclaration field;

		// Starts at -1 so that the pre-increment visits indices 0 through fieldsPtr.
		for (int index = -1; ++index < count;) {
			field = this.fields[index];
			sb.append("\n\t"); // new line
			sb.append(field.toString());

		}
		sb.append("\n}");
		return sb.toString();
	}
	
	public FieldDeclaration getField(char[] fieldName) {
		FieldDeclaration field;
		// Searches from the last field backward, so when two fields share a name the most recently
		// added one is returned.
		for (int index = this.fieldsPtr + 1 ; --index >= 0; ) {
			field = this.fields[index];
			if (CharArrayUtil.equals(field.name, fieldName)) {
				return field;
			}
		}
		
		// A name with no matching field throws instead of returning null.
		throw new UnexpectedException();
	}
}
