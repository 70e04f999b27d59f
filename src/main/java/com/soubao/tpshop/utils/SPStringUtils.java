/*
 * True for null or zero-length text; whitespace counts as content.
 */
package com.soubao.tpshop.utils;

public class SPStringUtils {
	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}
}
