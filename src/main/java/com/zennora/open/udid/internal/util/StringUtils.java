/*
 * True only for null or zero-length text; whitespace counts as content.
 */
package com.zennora.open.udid.internal.util;

public class StringUtils {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
