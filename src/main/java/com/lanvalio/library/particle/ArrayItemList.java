package com.lanvalio.library.particle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Builds an unmodifiable list from the given items, rejecting null items.
 */
public class ArrayItemList {

    /**
     * Throws NullPointerException on the first null item; an empty array gives an empty list.
     */
    public static List of(Object[] items) {
        // Items are copied, so later changes to the array do not show in the returned list.
        ArrayList list = new ArrayList(items.length);
        for (Object item : items) {
            list.add(Objects.requireNonNull(item));
        }
        return Collections.unmodifiableList(list);
    }
}
