/*
 * Turns a Project model into an XML document tree for an Ant build file by walking the model as a
 * ProjectVisitor. Each visit builds XmlFactory nodes and appends them to the current content list.
 * A nested element gathers its children by swapping in a fresh list with beginContents and
 * restoring the parent's list with endContents. Attributes are queued in a shared pending list and
 * taken all at once when their element is built, so they must be taken before any child is
 * visited. evaluate flattens Value trees into attribute text through a separate shared buffer.
 */
package com.fenreren.ant;

import com.fenreren.ant.model.Comment;
import com.fenreren.ant.model.ConcatValue;
import com.fenreren.ant.model.CustomTask;
import com.fenreren.ant.model.Element;
import com.fenreren.ant.model.FileSet;
import com.fenreren.ant.model.IncludeExclude;
import com.fenreren.ant.model.IndirectValue;
import com.fenreren.ant.model.LiteralValue;
import com.fenreren.ant.model.PathDeclaration;
import com.fenreren.ant.model.PathElement;
import com.fenreren.ant.model.PathNode;
import com.fenreren.ant.model.PathReference;
import com.fenreren.ant.model.Project;
import com.fenreren.ant.model.PropertyDeclaration;
import com.fenreren.ant.model.SequentialPath;
import com.fenreren.ant.model.Target;
import com.fenreren.ant.model.Task;
import com.fenreren.ant.model.Value;
import com.fenreren.ant.model.Attribute;
import com.fenreren.xml.XmlFactory;
import com.fenreren.xml.ast.XmlAttribute;
import com.fenreren.xml.ast.XmlContent;
import com.fenreren.xml.ast.XmlDocument;
import com.fenreren.xml.ast.XmlElement;
import com.fenreren.xml.ast.AbstractXmlElement;
import com.fenreren.xml.ast.XmlProlog;

import java.io.File;
import java.util.ArrayList;

public class AntXmlGenerator
	implements AntConstants, ProjectVisitor {

	/**
	 * Set by visitProject. generate returns whatever this holds after the walk.
	 */
	private XmlDocument result;
	/**
	 * Holds XmlAttribute objects queued for the next element to be built; takePendingElements
	 * empties it.
	 */
	private ArrayList pendingElements = new ArrayList();
	/**
	 * The list that new nodes go into. It is null until the first beginContents call, which
	 * visitProject makes before anything is added.
	 */
	private ArrayList contents;
	/**
	 * The buffer for the value being evaluated. evaluate replaces it with a fresh one on each
	 * call.
	 */
	private StringBuffer text;


	public AntXmlGenerator() {
		super();
	}

	/**
	 * Returns the document that visitProject stored in result during the walk.
	 */
	public XmlDocument generate(Project project) {
		project.visitUsing(this);
		return this.result;
	}

	public String getEncoding() {
		final String encoding = "UTF-8";
		return encoding;
	}

	/**
	 * Starts a new child list and returns the caller's list. The caller must pass that list back
	 * to endContents so nesting unwinds in order: for example, the project list is saved, a target
	 * list becomes active, and then the project list is restored.
	 */
	protected ArrayList beginContents() {
		final ArrayList save = this.contents;
		this.contents = new ArrayList();
		return save;
	}

	/**
	 * Copies the active list into an array, which is empty if nothing was added, and reinstates
	 * the saved list so that later addContent calls go to the parent again.
	 */
	protected XmlContent[] endContents(ArrayList contents) {
		final XmlContent[] array = new XmlContent[this.contents.size()];
		this.contents.toArray(array);
		this.contents = contents;
		return array;
	}

	protected void addContent(XmlContent content) {
		this.contents.add(content);
	}


	protected void addPendingElement(XmlAttribute attribute) {
		this.pendingElements.add(attribute);
	}

	/**
	 * Takes a snapshot and then clears the list, so each queued attribute lands on exactly one
	 * element.
	 */
	protected XmlAttribute[] takePendingElements() {
		final XmlAttribute[] array = new XmlAttribute[this.pendingElements.size()];
		this.pendingElements.toArray(array);
		this.pendingElements.clear();
		return array;
	}





	/**
	 * Only queues the attribute; it reaches the XML when visitElement takes the pending list.
	 */
	@Override
	public void visitAttribute(Attribute attribute) {
		addPendingElement(
			XmlFactory.createAttribute(attribute.name.toCharArray(), evaluate(attribute.value))
			);
	}

	/**
	 * A null subelement array gives an element from createXmlEmptyElement, while an empty but
	 * non-null array goes through createXmlElement with no contents.
	 */
	@Override
	public void visitElement(Element element) {
		final Element[] subelements = element.elements;
		final Attribute[] attributes = element.attributes;
		if (attributes != null) {
			for (int i = -1, length = attributes.length; ++i < length;)
				attributes[i].visitUsing(this);
		}
		// Taken before the children are visited, because any child element would otherwise take
		// this element's attributes as its own.
		final XmlAttribute[] pendingElements = takePendingElements();
		final AbstractXmlElement xmlElement;
		if (subelements == null)
			xmlElement = XmlFactory.createXmlEmptyElement(element.name
					.toCharArray(), pendingElements);
		else {
			final ArrayList save = beginContents();
			for (int i = -1, length = subelements.length; ++i < length;)
				subelements[i].visitUsing(this);
			final XmlContent[] contents = endContents(save);
			final XmlElement withContents = XmlFactory.createXmlElement(
				element.name.toCharArray(),
				pendingElements);
			withContents.contents = contents;
			xmlElement = withContents;
		}
		addContent(xmlElement);
	}

	@Override
	public void visitProject(Project project) {
		// Children are built first, in their own list, with imports placed before targets.
		final ArrayList contentSave = beginContents();
		addFiles(project.imports);
		visitTargets(project);
		final XmlContent[] contents = endContents(contentSave);
		addPendingElement(XmlFactory.createAttribute(TAG_version, "1.0"));
		addPendingElement(XmlFactory.createAttribute(TAG_encoding, getEncoding()));
		// The prolog takes version and encoding off the pending list before the project's own
		// attributes are queued, so the two sets never mix.
		final XmlProlog prolog = XmlFactory.createProlog(takePendingElements());
		if (project.name != null)
			addPendingElement(XmlFactory.createAttribute(TAG_name, project.name));
		if (project.description != null)
			addPendingElement(XmlFactory.createAttribute(TAG_description, project.description));
		if (project.defaultTarget != null)
			addPendingElement(XmlFactory.createAttribute(TAG_default, project.defaultTarget.name));
		final XmlElement projectElement =
			XmlFactory.createXmlElement(
				TAG_project,
				takePendingElements());

		projectElement.contents = contents;
		this.result =
			new XmlDocument(
				-1,
				-1,
				prolog,
				projectElement);
				
		// The project comment becomes the document's top comment rather than a child of the
		// project element.
		if (project.comment != null)
			this.result.topComment = XmlFactory.createXmlComment(project.comment.chars); 
	}
	
	/**
	 * pimports must not be null. Each import becomes an import element with an absolute file
	 * attribute, so relative paths are resolved against the process's working directory.
	 */
	private void addFiles(File[] pimports) {
		for (int i = 0, length = pimports.length; i < length; i++)
			addFile(pimports[i]);
	}
	
	private void addFile(File pimport) {
		addPendingElement(XmlFactory.createAttribute(TAG_file, pimport.getAbsolutePath()));
 		addContent(XmlFactory.createXmlElement(TAG_import, takePendingElements()));
	}

	/**
	 * Targets are written in array order; a null targets array would throw.
	 */
	public void visitTargets(Project project) {
		final Target[] targets = project.targets;
		for (int i = -1, length = targets.length; ++i < length;)
			targets[i].visitUsing(this);
	}

	@Override
	public void visitTarget(Target target) {
		// Tasks are built into a separate list first, so that generateTarget can queue the
		// target's attributes afterwards without a task element taking them.
		final ArrayList contentSave = beginContents();
		generateTargetContent(target);
		final XmlContent[] contents = endContents(contentSave);
		generateTarget(target, contents);
	}
	/**
	 * name is always written. description, if and unless are written only when set.
	 */
	public void generateTarget(Target target, XmlContent[] contents) {
		addPendingElement(XmlFactory.createAttribute(AntConstants.TAG_name, target.name));

		if (target.description != null) addPendingElement(XmlFactory.createAttribute(TAG_description, target.description));
		if (target.ifCondition != null) addPendingElement(XmlFactory.createAttribute(TAG_if, evaluate(target.ifCondition.name)));
		if (target.unlessCondition != null) addPendingElement(XmlFactory.createAttribute(TAG_unless, evaluate(target.unlessCondition.name)));

		Target[] dependencies;
		if ((dependencies = target.dependencies) != null) {
			final int length = dependencies.length;
			final StringBuffer buffer = new StringBuffer();
			// Adds a comma after every name except the last; for example, three dependencies a, b
			// and c give "a,b,c".
			for (int i = -1; ++i < length;) {
				buffer.append(dependencies[i].name);
				if (i < length - 1)
					buffer.append(',');
			}
			addPendingElement(XmlFactory.createAttribute(TAG_depends, buffer.toString()));
		}
		final XmlElement element = XmlFactory.createXmlElement(TAG_target, takePendingElements());
		element.contents = contents;
		addContent(element);
	}
	public void generateTargetContent(Target target) {
		final Task[] tasks = target.tasks;
		for (int i = -1, length = tasks.length; ++i < length;)
			tasks[i].visitUsing(this);
	}

	@Override
	public void visitCustomTask(CustomTask task) {
		task.element.visitUsing(this);
	}
	@Override
	public void visitPropertyDeclaration(PropertyDeclaration property) {
		// A declaration with a null value writes nothing at all, not even its name.
		if (property.value != null) {
			addPendingElement(XmlFactory.createAttribute(TAG_name, evaluate(property.name)));
			addPendingElement(XmlFactory.createAttribute(TAG_value, evaluate(property.value)));
			addContent(XmlFactory.createXmlEmptyElement(TAG_property, takePendingElements()));
		}
	}
	/**
	 * Literals append their text verbatim, indirect values wrap their inner text in ${...}, and
	 * concatenations visit their parts in order. For example, an indirect value over the literal
	 * basedir, concatenated with the literal /src, gives "${basedir}/src".
	 */
	protected String evaluate(Value value) {
		this.text = new StringBuffer();
		value.visitUsing(this);
		return this.text.toString();
	}


	@Override
	public void visitConcatValue(ConcatValue value) {
		for (int i = -1, length = value.elements.length; ++i < length;)
			value.elements[i].visitUsing(this);
	}
 

	@Override
	public void visitHardValue(LiteralValue value) {
		this.text.append(value.value);
	}

	@Override
	public void visitIndirectValue(IndirectValue value) {
		// The inner value is visited directly rather than through evaluate, so its text lands
		// inside the braces instead of resetting the buffer.
		this.text.append('$').append('{');
		value.indirection.visitUsing(this);
		this.text.append('}');
	}

	@Override
	public void visitFileset(FileSet fileset) {
		final IncludeExclude[] includeExcludes = fileset.includeExcludes;
		XmlContent[] contents = null;
		// Include and exclude children go into their own list before dir and file are queued.
		// contents stays null when there are no entries, and that null is passed on to
		// createXmlElement.
		if (includeExcludes != null) {
			final int length = includeExcludes.length;
			final ArrayList contentSave = beginContents();
			for (int i = -1; ++i < length;)
				includeExcludes[i].visitUsing(this);
			contents = endContents(contentSave);
		}

		if (fileset.dir != null) addPendingElement(XmlFactory.createAttribute(TAG_dir, evaluate(fileset.dir)));
		if (fileset.file != null) addPendingElement(XmlFactory.createAttribute(TAG_file, evaluate(fileset.file)));
		addContent(XmlFactory.createXmlElement(TAG_fileset, takePendingElements(), contents));
	}
	@Override
	public void visitIncludeExclude(IncludeExclude ie) {
		addPendingElement(XmlFactory.createAttribute(TAG_name, evaluate(ie.pattern)));
		addContent(XmlFactory.createXmlEmptyElement(ie.includeAntNotExclude
				? TAG_include
				: TAG_exclude, takePendingElements()));
	}


	@Override
	public void visitPathDeclaration(PathDeclaration declaration) {
		final PathNode[] elements = declaration.elements;
		XmlContent[] contents = null;
		// Follows the same order as filesets: the children are built first, then id is queued and
		// taken by the path element.
		if (elements != null) {
			final int length = elements.length;
			final ArrayList contentSave = beginContents();
			for (int i = -1; ++i < length;)
				elements[i].visitUsing(this);
			contents = endContents(contentSave);
		}
		addPendingElement(XmlFactory.createAttribute(TAG_id, evaluate(declaration.id)));
		addContent(XmlFactory.createXmlElement(TAG_path, takePendingElements(), contents));
	}
	/**
	 * Builds the attribute array directly instead of going through the pending list.
	 */
	@Override
	public void visitPathElement(PathElement pathElement) {
		addContent(XmlFactory.createXmlEmptyElement(
				TAG_path,
				new XmlAttribute[] { XmlFactory.createAttribute(TAG_location, evaluate(pathElement.location))}));
	}
	/**
	 * Reaching a path reference ends the whole walk with a RuntimeException, so generate returns
	 * no document.
	 */
	@Override
	public void visitPathReference(PathReference pathReference) {
		throw new RuntimeException();
	}


	/**
	 * Adds no element of its own; its parts are emitted directly into the current list.
	 */
	@Override
	public void visitSequentialPath(SequentialPath path) {
		for (int i = -1, length = path.paths.length; ++i < length;)
			path.paths[i].visitUsing(this);
	}
	/**
	 * Comments are kept in place within the current content list.
	 */
	@Override
	public void visitComment(Comment comment) {
		this.addContent(XmlFactory.createXmlComment(comment.chars));
	}
}
