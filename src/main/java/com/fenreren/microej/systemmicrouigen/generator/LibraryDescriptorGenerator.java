/*
 * Builds an XML document that describes the generated system MicroUI Java library. The root
 * element gets two children: first an extension element that names the library and refers to it by
 * version, then the library element itself. The library element holds a source entry, an against
 * entry listing the libraries it is built against, and one or more resource entries. All
 * attributes pass through the shared attributes list: addAttribute queues them, and
 * drainAttributes hands them to the next element created and empties the list. Attributes must
 * therefore be queued just before their element and drained before any other element is built.
 */
package com.fenreren.microej.systemmicrouigen.generator;

import com.fenreren.microej.systemmicrouigen.BuildConstants;
import com.fenreren.microej.systemmicrouigen.JpfGeneratorConstants;
import com.fenreren.microej.systemmicrouigen.SystemMicroUIGenerator;
import com.fenreren.microej.systemmicrouigen.model.SystemMicroUI;
import com.fenreren.microej.systemmicrouigen.util.PathUtils;
import com.fenreren.xml.XmlFactory;
import com.fenreren.xml.ast.XmlAttribute;
import com.fenreren.xml.ast.XmlContent;
import com.fenreren.xml.ast.XmlDocument;
import com.fenreren.xml.ast.XmlElement;
import com.fenreren.xml.ast.XmlEmptyElement;

import java.io.File;
import java.util.ArrayList;

public class LibraryDescriptorGenerator extends EmptyNodeVisitor implements JpfGeneratorConstants, BuildConstants {
	public XmlDocument xmlDocument;
	public SystemMicroUIGenerator compiler;
	/**
	 * Raw list of XmlAttribute waiting for the next element to be built; it is empty between
	 * elements.
	 */
	private ArrayList attributes;

	public LibraryDescriptorGenerator(SystemMicroUIGenerator compiler) {
		this.compiler = compiler;
		this.attributes = new ArrayList();
	}

	@Override
	public void visitSystemMicroUI(SystemMicroUI systemMicroUI) {
		char[] coreNameCharArray = JAVALIB_SYSMICROUI.toCharArray();
		ArrayList list = new ArrayList();
		this.addExtensionNode(coreNameCharArray, list);
		// add lib
		this.addJavaLibrary(systemMicroUI, coreNameCharArray, list);
		XmlElement rootElement = XmlFactory.createXmlElement(TAG_MICROEJ_ROOT, null);
		rootElement.contents = this.getContents(list);
		this.xmlDocument = XmlFactory.createXmlDocument(null, rootElement);
	}

	public void addJavaLibrary(SystemMicroUI systemMicroUI, char[] coreNameCharArray, ArrayList xmlElementList) {
		// The inner path element is named after the source file; the outer path element, named
		// after that file's parent directory, wraps it.
		this.addAttribute(XmlFactory.createAttribute(TAG_MICROEJ_NAME, this.compiler.systemMicroUISrc.getName()));
		XmlEmptyElement element = XmlFactory.createXmlEmptyElement(TAG_MICROEJ_PATH, this.drainAttributes());
		this
				.addAttribute(XmlFactory.createAttribute(TAG_MICROEJ_NAME, this.compiler.systemMicroUISrc.getParentFile()
						.getName()));
		XmlElement sources_resources_path = XmlFactory.createXmlElement(TAG_MICROEJ_PATH, this.drainAttributes());

		// This one path element instance is shared by the source entry and by every resource entry
		// added below.
		sources_resources_path.contents = new XmlContent[] {
			element
		};
		ArrayList libraryContents = new ArrayList();
		this.addSources(coreNameCharArray, libraryContents, sources_resources_path);
		// addAgainst drains the shared attribute list while it builds its library references. That
		// is why the library's own name, version and internal attributes are queued only after
		// this call.
		this.addAgainst(libraryContents);
		String systemProperties_XmlNode = PathUtils.getPackagePath(SYSTEM_PROPERTIES_PACKAGE);
		this.addResources(systemProperties_XmlNode + File.separator + "**" + File.separator + "*"
				+ SYSTEM_PROPERTIES_FILE_EXTENSION, libraryContents, sources_resources_path);
		if (systemMicroUI.fonts != null) {
			// Add fonts
			String fonts_xmlNode = PathUtils.getPackagePath(JavaProjectGenerator.FONTS_PACKAGE);
			// A fonts resource entry is added only when the model declares fonts. Its pattern has
			// a single '*' after the package path and no '**' level.
			this.addResources(fonts_xmlNode + File.separator + "*", libraryContents, sources_resources_path);
		}
		this.addAttribute(XmlFactory.createAttribute(TAG_MICROEJ_NAME, coreNameCharArray));
		this.addAttribute(XmlFactory.createAttribute(TAG_MICROEJ_VERSION, compiler.javaMicroUIVersion));
		this.addAttribute(XmlFactory.createAttribute(TAG_MICROEJ_INTERNAL, "1.0"));
		XmlElement javaLibrary = XmlFactory.createXmlElement(TAG_MICROEJ_JAVALIBRARY, this.drainAttributes());
		javaLibrary.contents = this.getContents(libraryContents);
		xmlElementList.add(javaLibrary);
	}

	public void addSources(char[] coreNameCharArray, ArrayList libraryContents, XmlElement sourcesPathElem) {
		XmlElement sourcesElem = XmlFactory.createXmlElement(TAG_MICROEJ_SOURCE, null);
		sourcesElem.contents = new XmlContent[] {
			sourcesPathElem
		};
		libraryContents.add(sourcesElem);
	}

	public void addAgainst(ArrayList libraryContents) {
		XmlElement againstElem = XmlFactory.createXmlElement(TAG_MICROEJ_AGAINST, null);
		// The core library is referenced with api=true and MicroUI with api=false. Each
		// getLibRefElement call drains its own attributes before the next one runs, so the two
		// references stay separate.
		againstElem.contents = new XmlContent[] {
			// core library is always used (API only)
			this.getLibRefElement(this.compiler.javaCoreLib.toCharArray(), this.compiler.javaCoreLibVersion, true),
			// microui is always used
			this.getLibRefElement(JAVALIB_MICROUI.toCharArray(), this.compiler.javaMicroUIVersion, false)
		};
		libraryContents.add(againstElem);
	}

	public void addResources(String includeStr, ArrayList libraryContents, XmlElement sourcesPathElem) {
		this.addAttribute(XmlFactory.createAttribute(TAG_MICROEJ_INCLUDES, includeStr));
		XmlElement resourcesElem = XmlFactory.createXmlElement(TAG_MICROEJ_RESOURCES, this.drainAttributes());
		resourcesElem.contents = new XmlContent[] {
			sourcesPathElem
		};
		libraryContents.add(resourcesElem);
	}

	public void addExtensionNode(char[] coreNameCharArray, ArrayList xmlElementList) {
		// The name is drained into the extension element before getLibRefElement queues the
		// reference's attributes.
		this.addAttribute(XmlFactory.createAttribute(TAG_MICROEJ_NAME, coreNameCharArray));
		XmlElement extensionElem = XmlFactory.createXmlElement(TAG_MICROEJ_EXTENSION, this.drainAttributes());
		extensionElem.contents = new XmlContent[] {
			this.getLibRefElement(coreNameCharArray, this.compiler.javaMicroUIVersion, false)
		};
		xmlElementList.add(extensionElem);
	}

	/**
	 * Copies the raw list into a typed array in list order. An entry that is not XmlContent makes
	 * toArray throw ArrayStoreException.
	 */
	public XmlContent[] getContents(ArrayList arrayList) {
		XmlContent[] contents = new XmlContent[arrayList.size()];
		arrayList.toArray(contents);
		return contents;
	}

	/**
	 * Queues api, name and version in that order and drains them into one empty reference element.
	 * Any attributes still pending from elsewhere would be drained into it as well.
	 */
	public XmlEmptyElement getLibRefElement(char[] name, String version, boolean isApiOnly) {
		this.addAttribute(XmlFactory.createAttribute(
				TAG_MICROEJ_API,
				isApiOnly ? "true" : "false"));
		this.addAttribute(XmlFactory.createAttribute(TAG_MICROEJ_NAME, name));
		this.addAttribute(XmlFactory.createAttribute(TAG_MICROEJ_VERSION, version));
		return XmlFactory.createXmlEmptyElement(TAG_MICROEJ_JAVALIBRARYREF, this.drainAttributes());
	}

	protected void addAttribute(XmlAttribute attribute) {
		this.attributes.add(attribute);
	}

	/**
	 * Takes a snapshot, then clears the list. The returned array keeps the attributes in the order
	 * they were queued, and the list starts empty for the next element.
	 */
	protected XmlAttribute[] drainAttributes() {
		XmlAttribute[] a = new XmlAttribute[this.attributes.size()];
		this.attributes.toArray(a);
		this.attributes.clear();
		return a;
	}
}
