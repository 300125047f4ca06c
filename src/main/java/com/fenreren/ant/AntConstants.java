/*
 * Names every Ant element and attribute the builder writes, once as a String and once as a char[]
 * made from that String, so each spelling lives in one place. AntXmlGenerator implements this
 * interface so it can use the TAG_ arrays unqualified as element and attribute names for
 * XmlFactory. A shared "/" separator is kept both as plain text and as a model Value.
 */
package com.fenreren.ant;

import com.fenreren.ant.model.LiteralValue;
import com.fenreren.ant.model.Value;

public interface AntConstants {

	/**
	 * A fixed forward slash rather than File.separator, so paths built with it read the same on
	 * whichever system generates the build file.
	 */
	public static final String ANT_FILE_SEP = "/";
	/**
	 * The same separator as a model Value, so it can sit among the parts of a concatenated value;
	 * the generator appends a LiteralValue's text verbatim, which puts "/" into the attribute
	 * text.
	 */
	public static final Value ANT_FILE_SEP_VALUE = new LiteralValue(ANT_FILE_SEP);
	
	/**
	 * Element and attribute names exactly as they appear in the Ant XML. Each one is also the
	 * source of a TAG_ array below, so changing a spelling here changes the generated output.
	 */
	public static final String ANT_ant = "ant";
	public static final String ANT_antfile = "antfile";
	public static final String ANT_antcall = "antcall";
	public static final String ANT_attribute = "attribute";
	public static final String ANT_bootclasspath = "bootclasspath";
	public static final String ANT_classname = "classname";
	public static final String ANT_classpath = "classpath";
	public static final String ANT_classpathref = "classpathref";
	public static final String ANT_copy = "copy";
	public static final String ANT_debug = "debug";
	/**
	 * Spelled with a capital L. XML names are case-sensitive, so the output carries exactly this
	 * casing.
	 */
	public static final String ANT_debugLevel = "debugLevel";
	/**
	 * Project attribute that the generator fills with the default target's name only.
	 */
	public static final String ANT_default = "default";
	public static final String ANT_delete = "delete";
	public static final String ANT_deleteonexit = "deleteonexit";
	/**
	 * Target attribute that the generator fills with the dependency names joined by commas and no
	 * spaces; for example, targets init and compile give "init,compile".
	 */
	public static final String ANT_depends = "depends";
	public static final String ANT_description = "description";
	public static final String ANT_destdir = "destdir";
	public static final String ANT_destfile = "destfile";
	public static final String ANT_dir = "dir";
	public static final String ANT_echo = "echo";
	/**
	 * The generator writes this as a pseudo-attribute of the XML declaration, next to version, and
	 * not as an Ant attribute.
	 */
	public static final String ANT_encoding = "encoding";
	public static final String ANT_exclude = "exclude";
	public static final String ANT_failonerror = "failonerror";
	/**
	 * Used on two elements by the generator: on import, holding the absolute path of the imported
	 * file, and on fileset.
	 */
	public static final String ANT_file = "file";
	public static final String ANT_fileset = "fileset";
	public static final String ANT_fromfile = "fromfile";
	/**
	 * Attribute that names a path element written for a path declaration.
	 */
	public static final String ANT_id = "id";
	/**
	 * Target conditions. The generator writes each condition's name as evaluated text.
	 */
	public static final String ANT_if = "if";
	/**
	 * include and exclude name the children of a fileset. The generator picks one of them for each
	 * entry from its include flag and puts the pattern in a name attribute.
	 */
	public static final String ANT_include = "include";
	public static final String ANT_includes = "includes";
	public static final String ANT_import = "import";
	public static final String ANT_jar = "jar";
	public static final String ANT_javac = "javac";
	/**
	 * Attribute holding one entry of a path. The generator writes each path entry as an empty path
	 * element whose only attribute is this one.
	 */
	public static final String ANT_location = "location";
	public static final String ANT_mkdir = "mkdir";
	public static final String ANT_manifest = "manifest";
	public static final String ANT_name = "name";
	public static final String ANT_overwrite = "overwrite";
	public static final String ANT_parallel = "parallel";
	/**
	 * Names both the element for a path declaration and each entry nested inside it.
	 */
	public static final String ANT_path = "path";
	public static final String ANT_project = "project";
	/**
	 * Element written only for property declarations that have a value, with name and value
	 * attributes.
	 */
	public static final String ANT_property = "property";
	public static final String ANT_source = "source";
	public static final String ANT_src = "src";
	public static final String ANT_srcfiles = "srcfiles";
	public static final String ANT_target = "target";
	public static final String ANT_targetfile = "targetfile";
	public static final String ANT_taskdef = "taskdef";
	public static final String ANT_tempfile = "tempfile";
	public static final String ANT_todir = "todir";
	public static final String ANT_tofile = "tofile";
	public static final String ANT_unless = "unless";
	public static final String ANT_uptodate = "uptodate";
	public static final String ANT_value = "value";
	/**
	 * Used with the literal "1.0" as the version pseudo-attribute of the XML declaration.
	 */
	public static final String ANT_version = "version";
	public static final String ANT_zip = "zip";
	public static final String ANT_unzip = "unzip";
	public static final String ANT_dest = "dest";

	
	/**
	 * Character-array forms of the names above, each created from its string when the interface is
	 * initialized, so the two forms cannot drift apart. Every user of a given constant shares the
	 * same array instance, and these arrays are what the generator passes to XmlFactory.
	 */
	public static final char[] TAG_ant = ANT_ant.toCharArray();
	public static final char[] TAG_antfile = ANT_antfile.toCharArray();
	public static final char[] TAG_antcall = ANT_antcall.toCharArray();
	public static final char[] TAG_attribute = ANT_attribute.toCharArray();
	public static final char[] TAG_classname = ANT_classname.toCharArray();
	public static final char[] TAG_classpath = ANT_classpath.toCharArray();
	public static final char[] TAG_classpathref = ANT_classpathref.toCharArray();
	public static final char[] TAG_copy = ANT_copy.toCharArray();
	public static final char[] TAG_debug = ANT_debug.toCharArray();
	public static final char[] TAG_debugLevel = ANT_debugLevel.toCharArray();
	public static final char[] TAG_default = ANT_default.toCharArray();
	public static final char[] TAG_delete = ANT_delete.toCharArray();
	public static final char[] TAG_deleteonexit = ANT_deleteonexit.toCharArray();
	public static final char[] TAG_depends = ANT_depends.toCharArray();
	public static final char[] TAG_description = ANT_description.toCharArray();
	public static final char[] TAG_destdir = ANT_destdir.toCharArray();
	public static final char[] TAG_destfile = ANT_destfile.toCharArray();
	public static final char[] TAG_dir = ANT_dir.toCharArray();
	public static final char[] TAG_echo = ANT_echo.toCharArray();
	public static final char[] TAG_encoding = ANT_encoding.toCharArray();
	public static final char[] TAG_exclude = ANT_exclude.toCharArray();
	public static final char[] TAG_failonerror = ANT_failonerror.toCharArray();
	public static final char[] TAG_file = ANT_file.toCharArray();
	public static final char[] TAG_fileset = ANT_fileset.toCharArray();
	public static final char[] TAG_id = ANT_id.toCharArray();
	public static final char[] TAG_if = ANT_if.toCharArray();
	public static final char[] TAG_include = ANT_include.toCharArray();
	public static final char[] TAG_includes = ANT_includes.toCharArray();
	public static final char[] TAG_import = ANT_import.toCharArray();
	public static final char[] TAG_jar = ANT_jar.toCharArray();
	public static final char[] TAG_javac = ANT_javac.toCharArray();
	public static final char[] TAG_location = ANT_location.toCharArray();
	public static final char[] TAG_manifest = ANT_manifest.toCharArray();
	public static final char[] TAG_mkdir = ANT_mkdir.toCharArray();
	public static final char[] TAG_name = ANT_name.toCharArray();
	public static final char[] TAG_overwrite = ANT_overwrite.toCharArray();
	public static final char[] TAG_parallel = ANT_parallel.toCharArray();
	public static final char[] TAG_project = ANT_project.toCharArray();
	public static final char[] TAG_property = ANT_property.toCharArray();
	public static final char[] TAG_path = ANT_path.toCharArray();	
	public static final char[] TAG_source = ANT_source.toCharArray();
	public static final char[] TAG_src = ANT_src.toCharArray();
	public static final char[] TAG_srcfiles = ANT_srcfiles.toCharArray();
	public static final char[] TAG_target = ANT_target.toCharArray();
	public static final char[] TAG_targetfile = ANT_targetfile.toCharArray();
	public static final char[] TAG_taskdef = ANT_taskdef.toCharArray();
	public static final char[] TAG_tempfile = ANT_tempfile.toCharArray();
	public static final char[] TAG_todir = ANT_todir.toCharArray();
	public static final char[] TAG_tofile = ANT_tofile.toCharArray();
	public static final char[] TAG_unless = ANT_unless.toCharArray();
	public static final char[] TAG_uptodate = ANT_uptodate.toCharArray();
	public static final char[] TAG_value = ANT_value.toCharArray();
	public static final char[] TAG_version = ANT_version.toCharArray();
	public static final char[] TAG_zip = ANT_zip.toCharArray();
	public static final char[] TAG_unzip = ANT_unzip.toCharArray();
	public static final char[] TAG_dest = ANT_dest.toCharArray();
}
