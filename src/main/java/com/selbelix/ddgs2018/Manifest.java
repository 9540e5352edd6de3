/*
 * Groups this package's custom permission name strings as constants in a nested class, so code can
 * refer to them by field.
 */
package com.selbelix.ddgs2018;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.selbelix.ddgs2018.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.selbelix.ddgs2018.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.selbelix.ddgs2018.permission.MIPUSH_RECEIVE";
    }
}
