/** Stand-in of the 2D engine's SAX attribute helpers. */
package com.kk.util;

import org.xml.sax.Attributes;

public class SAXUtils {
	private SAXUtils() {
	}

	public static String getAttributeOrThrow(Attributes pAttributes, String pName) {
		String value = pAttributes.getValue("", pName);
		if (value == null) {
			value = pAttributes.getValue(pName);
		}
		if (value == null) {
			throw new IllegalArgumentException("missing attribute: " + pName);
		}
		return value;
	}

	public static int getIntAttributeOrThrow(Attributes pAttributes, String pName) {
		return Integer.parseInt(getAttributeOrThrow(pAttributes, pName).trim());
	}
}
