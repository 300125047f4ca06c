package com.fenreren.smuigenA;

import com.fenreren.smuigenA.smuigenA.Comment;
import com.fenreren.smuigenA.smuigenA.ConcatValue;
import com.fenreren.smuigenA.smuigenA.CustomTask;
import com.fenreren.smuigenA.smuigenA.Element;
import com.fenreren.smuigenA.smuigenA.FileSet;
import com.fenreren.smuigenA.smuigenA.IncludeExclude;
import com.fenreren.smuigenA.smuigenA.IndirectValue;
import com.fenreren.smuigenA.smuigenA.LiteralValue;
import com.fenreren.smuigenA.smuigenA.PathDeclaration;
import com.fenreren.smuigenA.smuigenA.PathElement;
import com.fenreren.smuigenA.smuigenA.PathReference;
import com.fenreren.smuigenA.smuigenA.Project;
import com.fenreren.smuigenA.smuigenA.PropertyDeclaration;
import com.fenreren.smuigenA.smuigenA.SequentialPath;
import com.fenreren.smuigenA.smuigenA.Target;
import com.fenreren.smuigenA.smuigenA.Attribute;

/**
 * Double dispatch over the project model: each node's visitUsing calls the matching method here. A
 * new node type needs a method here and in every implementor.
 */
public interface ProjectVisitor {
	void visitTarget(Target target);

	void visitProject(Project project);

	void visitAttribute(Attribute attribute);

	void visitElement(Element element);

	void visitCustomTask(CustomTask customTask);

	void visitPropertyDeclaration(PropertyDeclaration propertyDeclaration);

	void visitConcatValue(ConcatValue concatValue);

	/**
	 * Called for LiteralValue nodes, whose text is used exactly as given.
	 */
	void visitHardValue(LiteralValue hardValue);

	void visitIndirectValue(IndirectValue indirectValue);

	void visitPathDeclaration(PathDeclaration pathDeclaration);

	void visitSequentialPath(SequentialPath sequentialPath);

	void visitPathElement(PathElement pathElement);

	void visitPathReference(PathReference pathReference);

	void visitIncludeExclude(IncludeExclude propertyName);

	void visitFileset(FileSet propertyName);
	
	void visitComment(Comment comment);
}
