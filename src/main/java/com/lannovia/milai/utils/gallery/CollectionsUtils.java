/*
 * Null-safe emptiness check for lists: a null list and a list of size zero both count as empty.
 */
package com.lannovia.milai.utils.gallery;

import java.util.List;

public final class CollectionsUtils {
    public CollectionsUtils() {
    }

    public static boolean isEmptyList(List list) {
        return list == null || list.size() == 0;
    }
}
