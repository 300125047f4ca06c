/*
 * Label statement identified by a name string, which is the node a goto points at; no semicolon
 * follows it.
 */
package com.fenreren.cgen.ast;

import com.fenreren.cgen.CGenerator;

public class CLabel extends CStatement {
	public String name;
	
	public CLabel() {
		
	}
	
	public CLabel(String name) {
		this.name = name;
	}
	
	public void generateUsing(CGenerator generator) {
		generator.generateCLabel(this);
	}
	
	public boolean needSemiColon() {
		return false;
	}
		
}
