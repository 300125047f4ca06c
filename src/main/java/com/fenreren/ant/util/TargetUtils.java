package com.fenreren.ant.util;

import com.fenreren.ant.model.Project;
import com.fenreren.ant.model.Target;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 *	Some methods to <ol><li>compute a complete order of execution of the targets, each
 *	target coming after its dependencies; if a target does not depend on another one,
 *	nothing indicates which one should be executed first</li><li>obtain the terminal
 *	targets (targets no other target depends on) and the root targets (targets without
 *	dependencies) in a graph of dependencies</li><li>compute the inverted dependencies</li></ol>
 *
 *	 Dependencies are handled as references, with comparisons like ==. So, if two targets have
 *	 the same name, but are not the same instance, they are not considered equal!
 */
public class TargetUtils {
	
	/**
	 * This returns an execution order, starting from each terminal target and placing dependencies
	 * before dependents, with each target appearing once. For example, if C depends on B and B
	 * depends on A, the result is A, B, C.
	 */
	public static Target[] flattenTargets(Project project) {
		ArrayList object = new ArrayList();
		Target[] targets = terminalTargets(project);
			int i = targets.length;
			// Walking backwards only affects the order among targets that do not depend on each
			// other.
			while (--i >= 0) {
				addDependenciesFirst(targets[i], object);
		}
		Target[] targetsF = new Target[object.size()];
		object.toArray(targetsF);
		return targetsF;
	}
	
	public static Target[] terminalTargets(Project p) {
		Target[] targets = p.targets;
		boolean[] here = new boolean[targets.length];		
			// by default, the targets are considered as terminal
		int i = targets.length;	
		while (--i >= 0) {
			Target[] dependencies = targets[i].dependencies;
			// A target without dependencies marks nothing as non-terminal.
			if (dependencies == null) {
				continue;
			}
				int j = dependencies.length;
				while (--j >= 0) {
					Target object = dependencies[j];
					int k = targets.length;
					while (--k >= 0) {
						// Targets are compared by identity. A dependency that is not in
						// project.targets marks nothing.
						if (targets[k] == object) {
							here[k] = true;
								break;
						}
					}
				}
		}
		// Unmarked targets are terminal. An empty project gives an empty array.
		ArrayList A = new ArrayList();
		i = targets.length;
		while (--i >= 0) {
			if (!here[i]) {
				A.add(targets[i]);
			}
		}
		Target[] cibles = new Target[A.size()];
		A.toArray(cibles);
		return cibles;
	}
	
	private static void addDependenciesFirst(Target target, ArrayList result) {
		// ArrayList.contains uses equals, which is identity for Target. This keeps a shared
		// dependency from appearing twice.
		if (result.contains(target)) {
			return;
		}
		Target[] dependencies = target.dependencies;
		if (dependencies != null) {
			int i = dependencies.length;
			while (--i >= 0) {
				addDependenciesFirst(dependencies[i], result);
			}
		}
		// The target is appended only after all of its dependencies, which gives the
		// dependency-first order.
		result.add(target);
	}
	
	/**
	 * For a Project, calculates the dependency table per target, so that for any target,
	 * an array of targets that are directly dependent on it is obtained.
	 *
	 * @return a Hashtable whose key is a target, and whose value is a targets table that are directly dependent on the key target.
	 */
	public static Hashtable getInvertedDependencies(Project project) {
		Hashtable dependencies = new Hashtable();
		Target[] targets = project.targets;
		int i = targets.length;
		while (--i >= 0) {
			Target target = targets[i];
				Target[] dependsOf = target.dependencies;
				if (dependsOf == null) {
					continue;
				}
				int j = dependsOf.length;
				while (--j >= 0) {
					Target object = dependsOf[j];
					// The array grows by copying into one that is one slot longer. For example, if
					// B and C both depend on A, A maps to [C], then to [C, B], since targets are
					// walked backwards.
					Target[] table = (Target[]) dependencies.get(object);
					Target[] plus;
					if (table == null) {
						plus = new Target[] {target};
					} else {
						int length = table.length;
						plus = new Target[length + 1];
							System.arraycopy(table, 0, plus, 0, length);
							plus[length] = target;
					}
					// Targets that nothing depends on get no key, so get returns null for them.
					dependencies.put(object, plus);
		}
		}
		return dependencies;
	}
		
	public static Target[] rootTargets(Project project) {
		Target[] targets = project.targets;
		ArrayList A = new ArrayList();
		int i = targets.length;
		while (--i >= 0) {
			Target target = targets[i];
			// Only a null array counts as a root. An empty dependencies array does not.
			if (target.dependencies == null) {
				A.add(target);
			}
		}
		Target[] result = new Target[A.size()];
		A.toArray(result);
		return result;
	}
}
