/*
 * Null-tolerant helpers: a combined hash of several values and equality where two nulls match.
 */
package com.lantalio.connectedcar.helpers.data;

import java.util.Arrays;

public class ObjectUtils {
    public static int hash(Object... objects){
        return Arrays.hashCode(objects);
    }

    static public boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
