package com.fenreren.cgen.ast;

import java.util.Comparator;

/**
 * Orders functions by name, then by the length of the parameter array.
 */
public final class FunctionComparator implements Comparator {
	public static final FunctionComparator Instance = new FunctionComparator();

	private FunctionComparator() {
		// singleton: use Instance
	}

	public int compare(FunctionDeclaration f1, FunctionDeclaration f1bis) {
		int retour = f1.name.intern().compareTo(f1bis.name.intern());
		if (retour != 0) {
			return retour;
		}

		// parametersPtr is the index of the last parameter; the array itself may be larger.
		int n1 = f1.parametersPtr + 1, n2 = f1bis.parametersPtr + 1;
		if (n1 < n2) {
			return -1;
		} else if (n1 > n2) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compare((FunctionDeclaration) o1, (FunctionDeclaration) o2);

	}

}
