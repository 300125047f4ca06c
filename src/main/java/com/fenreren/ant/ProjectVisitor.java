/*
 * Double-dispatch contract over the Ant model: each node passed to a walker arrives at the method
 * for its type, and AntXmlGenerator implements every method here to emit XML. Structural nodes
 * such as project, target, element, fileset and path produce elements, while value nodes are
 * reached while attribute text is being built.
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
import com.fenreren.ant.model.PathReference;
import com.fenreren.ant.model.Project;
import com.fenreren.ant.model.PropertyDeclaration;
import com.fenreren.ant.model.SequentialPath;
import com.fenreren.ant.model.Target;
import com.fenreren.ant.model.Attribute;

public interface ProjectVisitor {
	void visitTarget(Target target);

	void visitProject(Project project);

	void visitAttribute(Attribute attribute);

	void visitElement(Element element);

	void visitCustomTask(CustomTask customTask);

	void visitPropertyDeclaration(PropertyDeclaration propertyDeclaration);

	/**
	 * The concat, literal and indirect value calls arrive in nested order for a single value, so
	 * an implementation that builds text must keep its buffer across them.
	 */
	void visitConcatValue(ConcatValue concatValue);

	/**
	 * Receives LiteralValue nodes; the generator appends their text unchanged.
	 */
	void visitHardValue(LiteralValue hardValue);

	void visitIndirectValue(IndirectValue indirectValue);

	void visitPathDeclaration(PathDeclaration pathDeclaration);

	void visitSequentialPath(SequentialPath sequentialPath);

	void visitPathElement(PathElement pathElement);

	/**
	 * The generator's implementation throws here instead of writing output.
	 */
	void visitPathReference(PathReference pathReference);

	void visitIncludeExclude(IncludeExclude propertyName);

	void visitFileset(FileSet propertyName);
	
	void visitComment(Comment comment);
}
