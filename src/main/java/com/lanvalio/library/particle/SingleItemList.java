package com.lanvalio.library.particle;

import java.util.List;

/**
 * Builds an unmodifiable list holding a single non-null item.
 */
public class SingleItemList {

    /**
     * A null item is rejected by ArrayItemList.
     */
    public static List of(Object item) {
        return ArrayItemList.of(new Object[]{item});
    }
}
