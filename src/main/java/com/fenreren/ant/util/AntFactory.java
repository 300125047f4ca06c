package com.fenreren.ant.util;

import com.fenreren.ant.AntConstants;
import com.fenreren.ant.model.Attribute;
import com.fenreren.ant.model.CustomTask;
import com.fenreren.ant.model.Element;
import com.fenreren.ant.model.LiteralValue;

/**
 * A factory for common Ant tasks.
 */
public class AntFactory implements AntConstants {
	
	/**
	 * Generate an hardcoded attribute with such a name and a such value
	 * @param name the name of the attribute
	 * @param value the value of the attribute
	 * @return the attribute
	**/
	public static Attribute createHardCodedAttribute(String name, String value) {
		// The value is wrapped in a LiteralValue, so the tree holds it as plain text with no
		// indirection node.
		return new Attribute(name, new LiteralValue(value));
	}
	
		/**
		 * Creates an element that represents the use of the Ant task "delete"
		 * @param file the mandatory name of the file to delete
		 * @return a delete task.
		 **/
		public static CustomTask createDeleteFile(String file) {
		// The element name is the Ant task name, and each attribute becomes an XML attribute of
		// that task.
		Element element = new Element(ANT_delete);
		element.attributes = new Attribute[] { createHardCodedAttribute(ANT_file, file) };
				CustomTask customTask = new CustomTask(element);
			return customTask;
		}
			
	/**
	 * Generates an "antcall" task calling the proposed target, without parameters.
	 * @param targetName the target to call
	 * @return a call to ant
	 **/
	public static CustomTask createEmptyAntCall(String targetName) {
		// Only the target attribute is set, so no parameters are passed to the called target.
		Element element = new Element(ANT_antcall);
				Attribute[] attrs = new Attribute[] {
					createHardCodedAttribute(ANT_target, targetName)
					};
			element.attributes = attrs;
		CustomTask antcall = new CustomTask(element);
		return antcall;
	}
	
	/**
	 * Appelle le fichier proposé dans le répertoire adéquat, sans paramètres
	 * @param antFile le fichier à appeler sans paramètres
	 * @param basedir le répertoire par défaut
	 */
	public static CustomTask createEmptyAntFileCall(String antFile, String basedir) {
		// The attributes are emitted in the order antfile, then dir. Both are literal text.
		Element element = new Element(ANT_ant);
		Attribute[] attrs = new Attribute[] {
				createHardCodedAttribute(ANT_antfile, antFile),
				createHardCodedAttribute(ANT_dir, basedir)
				};
		element.attributes = attrs;
		CustomTask ant = new CustomTask(element);
		return ant;
	}
		
	/**
	 * Load le fichier de propriétés.
	 * @param file le fichier à charger
	 * @return une nouvelle tâche chargeant le fichier proposé.
	 */
	public static CustomTask createLoadPropertyFile(String file) {
		// Ant's property task loads every property in the file but never overrides a property that
		// is already set.
		Element element = new Element(ANT_property);
		element.attributes = new Attribute[] { createHardCodedAttribute(ANT_file, file) };
		CustomTask customTask = new CustomTask(element);
		return customTask;
	}

	/**
	 * Définir une nouvelle tâche.
	 * @param name le nom de la definition de la tâche
	 * @param className le nom de la classe de définition de la tâche
	 * @param classpathRef la référence du chemin de classes
	 * @param classpathRefOnly sans effet : l'attribut est toujours "classpathref"
	 * @return une tâche "taskdef"
	 **/
	public static CustomTask createTaskdef(String name, String className, String classpathRef,
		boolean classpathRefOnly) {
		Element element = new Element(ANT_taskdef);
		// This creates three attributes in the order name, classname, classpathref. The classpath
		// is given as a path reference id, not as a path.
		element.attributes = new Attribute[] {
			createHardCodedAttribute(ANT_name, name),
			createHardCodedAttribute(ANT_classname, className),
			createHardCodedAttribute(classpathRefOnly ? ANT_classpathref : ANT_classpathref, classpathRef)
			};
		CustomTask customTask = new CustomTask(element);
		return customTask;
	}
}
