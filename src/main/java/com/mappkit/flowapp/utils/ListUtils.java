/*
 * Null-safe emptiness check: a null list and an empty list both count as empty.
 */
package com.mappkit.flowapp.utils;

import java.util.List;

public class ListUtils {

    public static boolean notEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
