/*
 * Fills a class's static String fields from a properties file found beside it, preferring the most
 * specific locale variant. The static block computes locale suffixes once from the default locale.
 * initializeMessages then picks a file, loads it and assigns each field whose name is a key.
 */
package com.fenreren.util;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;

/**
 * Retrieves all messages needed in given class from a properties file conform to
 * the naming rule of java standard library.
 */
public class MessageBundle {
	private static String[] localeSuffixes;
	
	static {
		final String localeStr = Locale.getDefault().toString();
		
		final ArrayList list = new ArrayList();
		final int length = localeStr.length();
		{
			int i = -1; while (++i < length) {
				if (localeStr.charAt(i) == '_') {
					// For locale en_US this adds "_en" here and "_en_US" below, ordered least to
					// most specific.
					list.add('_' + localeStr.substring(0, i));
				}
			}
			list.add('_' + localeStr);
		}
		list.toArray(localeSuffixes = new String[list.size()]);
	}
	
	public static
	void initializeMessages(Class properties) {
		if (properties.isArray() || properties.isPrimitive()) throw new IllegalArgumentException();
		
		InputStream in = null;
		{
			final String[] locales = localeSuffixes;
			int i = locales.length;
			// Scanning from the end tries the most specific suffix first: Name_en_US.properties,
			// then Name_en.properties.
			while (--i >= 0) {
				in = properties.getResourceAsStream(properties.getSimpleName() + locales[i] + ".properties");
				if (in != null) {
					break;
				}
			}
		}
		if (in == null) {
			in = properties.getResourceAsStream(properties.getSimpleName() + ".properties");
		}
		if (in == null) return; // no properties file
		
		final Properties msgs = new Properties();
		try {
			msgs.load(in);
		} catch (final IOException e) {
			// A load failure leaves every field unchanged.
			return;
		} finally {
			try {
				in.close();
			} catch (final IOException e) {}
		}
		
		{
			final Field[] fields = properties.getDeclaredFields();
			final Class strCls = String.class;
			
			int i = fields.length;
			while (--i >= 0) {
				final Field f = fields[i];
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == strCls) {
					final String value = msgs.getProperty(f.getName());
					if (value != null) try {
						// Fields that reflection refuses to set, such as final or inaccessible
						// ones, keep their current values.
						f.set(null, value);
					} catch (final IllegalAccessException e) {}
				}
			}
		}
	}
}
