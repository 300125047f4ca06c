/*
 * Turns a build model into Ant XML with XmlBuildWriter, serialises it with StringXmlGenerator and
 * compares the full text. The model holds tasks in a single target that is also the default. One
 * case mixes path and taskdef tasks with a custom task. The other shows a temporary-file pipe
 * adding a tempfile task before the task that uses it and a delete task after it.
 */
package com.fenreren.pipe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.fenreren.ant.model.LiteralValue;
import com.fenreren.ant.model.PathDeclaration;
import com.fenreren.ant.model.PathElement;
import com.fenreren.ant.model.PathNode;
import com.fenreren.ant.model.Project;
import com.fenreren.ant.model.Target;
import com.fenreren.ant.util.AntFactory;
import com.fenreren.xmltask.TaskList;
import com.fenreren.xml.StringXmlGenerator;
import com.fenreren.xmltask.ast.AntTask;
import com.fenreren.xmltask.ast.Attribute;
import com.fenreren.xmltask.ast.BuildContext;
import com.fenreren.xmltask.ast.CustomAttribute;
import com.fenreren.xmltask.ast.CustomElement;
import com.fenreren.xmltask.ast.CustomTask;
import com.fenreren.xmltask.ast.PipeAttribute;
import com.fenreren.xmltask.ast.RefFilePipe;
import com.fenreren.xmltask.ast.TempFilePipe;
import com.fenreren.xmltask.ast.XTarget;

public class XmlBuildWriterTest {

	private static String write(BuildContext context, Project project) {
		// A fixed "\n" line separator keeps the expected strings the same on every platform.
		StringXmlGenerator generator = new StringXmlGenerator("\n");
		generator.generateXmlDocument(new XmlBuildWriter().generate(context, project));
		return generator.toString();
	}

	private static Project project(TaskList tasks) {
		// The only target is also the default, printed as default="all" on the project.
		XTarget target = new XTarget("all", null);
		target.tasks = tasks.getTasks();
		Project project = new Project("demo", null);
		// An empty imports array prints no import elements.
		project.imports = new java.io.File[0];
		project.targets = new Target[] { target };
		project.defaultTarget = target;
		return project;
	}

	@Test
	public void writesTargetWithAntAndCustomTasks() {
		TaskList tasks = new TaskList();
		tasks.add(new AntTask(new PathDeclaration(new LiteralValue("gen.path"),
				new PathNode[] { new PathElement(new LiteralValue("lib/gen.jar")) })));
		tasks.add(new AntTask(AntFactory.createTaskdef("gen", "a.b.Gen", "gen.path", true)));
		CustomElement call = new CustomElement("gen");
		// The ampersand in the value must come out as &amp;.
		call.attributes = new Attribute[] { new CustomAttribute("out", new LiteralValue("a & b")) };
		// A custom element with no content is printed with an explicit end tag, not self-closed.
		tasks.add(new CustomTask(call));

		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<project name=\"demo\" default=\"all\">\n"
				+ "\t<target name=\"all\">\n\t\t<path id=\"gen.path\">\n\t\t\t<path location=\"lib/gen.jar\"/>\n\t\t</path>\n"
				+ "\t\t<taskdef name=\"gen\" classname=\"a.b.Gen\" classpathref=\"gen.path\"/>\n"
				+ "\t\t<gen out=\"a &amp; b\"></gen>\n\t</target>\n</project>", write(new BuildContext(), project(tasks)));
	}

	@Test
	public void createsAndDeletesTemporaryFile() {
		BuildContext context = new BuildContext();
		// The reference pipe's path "/tmp" becomes the tempfile destdir. This same context is
		// passed to write.
		TempFilePipe temp = new TempFilePipe(context, new RefFilePipe("/tmp", false), true);
		CustomElement call = new CustomElement("gen");
		// The attribute value becomes ${tmp1}, the property set by the tempfile task.
		call.attributes = new Attribute[] { new PipeAttribute("out", temp) };
		TaskList tasks = new TaskList();
		tasks.add(new CustomTask(call));

		// A delete of the temporary file, with failonerror="false", follows the task that used it.
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<project name=\"demo\" default=\"all\">\n"
				+ "\t<target name=\"all\">\n\t\t<tempfile property=\"tmp1\" destdir=\"/tmp\"/>\n"
				+ "\t\t<gen out=\"${tmp1}\"></gen>\n\t\t<delete failonerror=\"false\" file=\"${tmp1}\"/>\n"
				+ "\t</target>\n</project>", write(context, project(tasks)));
	}
}
