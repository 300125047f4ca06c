/*
 * Stores a Javadoc comment as an array of character lines, either given directly or split from one
 * string.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

public class JavadocComment extends Comment {

    public char[][] lines;

    public JavadocComment(String comment) {
        // Splits on the platform line separator, read as a regular expression; String.split drops
        // trailing empty strings, so text that ends in blank lines loses them.
        String[] lineString = comment.split(System.getProperty("line.separator"));
        this.lines = new char[lineString.length][];
        for (int i = lines.length; --i >= 0;)
            lines[i] = lineString[i].toCharArray();
    }

    public JavadocComment(char[][] lines) {
        this.lines = lines;
    }

    @Override
    public void generateUsing(CodeGenerator visitor) {
        visitor.generateJavadocComment(this);
    }

}
