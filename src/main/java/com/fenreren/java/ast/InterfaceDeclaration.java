/*
 * Models an interface type and widens method lookup. A method not found on the interface itself is
 * then looked for in the interfaces it extends, and recursively in the interfaces those extend
 * through their own declarations.
 */
package com.fenreren.java.ast;

import com.fenreren.generator.CodeGenerator;

public class InterfaceDeclaration extends TypeDeclaration {

    public InterfaceDeclaration(char[][] fullyQualifiedName) {
        super(fullyQualifiedName);
    }

    @Override
    public void generateUsing(CodeGenerator visitor) {
        visitor.generateInterfaceDeclaration(this);
    }

    @Override
    public boolean isInterface() {
        return true;
    }

    @Override
    public AbstractMethodDeclaration lookForMethodAt(char[] selector,
            TypeReference[] argumentTypes) {
        AbstractMethodDeclaration result = super.lookForMethodAt(selector,
                argumentTypes);
        if (result != null)
            return result;
        // Scans the extended interfaces from last to first and returns the first match;
        // pre-existing types and arrays are skipped, and only the others' declarations are
        // searched.
        int i = interfaces.length;
        while (--i >= 0) {
            if (!interfaces[i].isPreExistingTypeOrArray()) {
                result =
                        interfaces[i].declaration.lookForMethodAt(selector,
                                argumentTypes);
                if (result != null)
                    return result;
            }
        }
        return null;
    }

}
