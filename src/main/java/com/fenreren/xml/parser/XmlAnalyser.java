package com.fenreren.xml.parser;

import java.util.Arrays;

import com.fenreren.xml.ast.XmlAttribute;

/**
 * Checks elements against the tag descriptors of a vocabulary; the first descriptor is the root.
 */
public class XmlAnalyser {

	/**
	 * Must be set before parsing; tags and attribute names are matched by content, not by
	 * identity.
	 */
	public TagDescriptor[] tagDescriptors;

	/**
	 * The descriptor of a tag found at [start, stop) in the given parent (null for the root).
	 */
	TagDescriptor descriptorOf(char[] tag, TagDescriptor parent, int start, int stop) {
		String name = "<" + new String(tag) + ">";
		int index = tagDescriptors.length;
		// Searches from the end, so for a tag listed twice the later descriptor is found, and a
		// root tag listed again is refused as root.
		while (--index >= 0 && !Arrays.equals(tagDescriptors[index].tag, tag)) {
		}
		if (index < 0) {
			throw new XmlParseException("unknown tag " + name, start, stop);
		}
		if (parent == null && index != 0) {
			throw new XmlParseException(name + " is not allowed as root", start, stop);
		}
		// A child is checked only against its parent's allowed list, whatever its own index.
		if (parent != null && indexOf(parent.allowedChildTags, tag) < 0) {
			throw new XmlParseException(name + " is not allowed in <" + new String(parent.tag) + ">", start, stop);
		}
		return tagDescriptors[index];
	}

	/**
	 * The attributes in the descriptor's order, null where absent; the element's tag stands at
	 * [start, stop).
	 */
	XmlAttribute[] sortAttributes(TagDescriptor descriptor, XmlAttribute[] attributes, int start, int stop) {
		char[][] names = descriptor.attributeNames;
		XmlAttribute[] sorted = new XmlAttribute[names.length];
		for (XmlAttribute attribute : attributes) {
			int index = indexOf(names, attribute.name);
			if (index < 0) {
				throw new XmlParseException("unknown attribute " + new String(attribute.name), attribute.start, attribute.stop);
			}
			// Each descriptor slot takes at most one attribute, so a repeated name is caught here.
			if (sorted[index] != null) {
				throw new XmlParseException("duplicate attribute " + new String(attribute.name), attribute.start, attribute.stop);
			}
			sorted[index] = attribute;
		}
		// e.g. names {id, src} with id optional and only src given yields {null, src}.
		for (int i = 0; i < names.length; i++) {
			if (sorted[i] == null && !descriptor.optional[i]) {
				throw new XmlParseException("missing attribute " + new String(names[i]) + " in <" + new String(descriptor.tag) + ">", start, stop);
			}
		}
		return sorted;
	}

	private static int indexOf(char[][] names, char[] name) {
		for (int i = 0; i < names.length; i++) {
			if (Arrays.equals(names[i], name)) {
				return i;
			}
		}
		return -1;
	}
}
