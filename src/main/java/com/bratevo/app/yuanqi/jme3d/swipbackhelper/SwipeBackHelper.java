package com.bratevo.app.yuanqi.jme3d.swipbackhelper;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Swipe-back for activities: onCreate registers the page, onPostCreate puts its content in a
 * layout that follows a drag from the left edge, onDestroy forgets it.
 */
public class SwipeBackHelper {
    private static final Map<Activity, SwipeBackPage> pages = new HashMap<>();

    public static void onCreate(Activity activity) {
        // Creating the page here means setters called in onCreate are already in place when
        // onPostCreate attaches it.
        getCurrentPage(activity);
    }

    public static void onPostCreate(Activity activity) {
        // Runs after setContentView, so the decor's first child is the finished content; a repeat
        // call stops early inside attach.
        getCurrentPage(activity).attach();
    }

    public static void onDestroy(Activity activity) {
        // Drops the page and the map's reference to the activity; a later lookup builds a new page
        // that is not yet attached.
        pages.remove(activity);
    }

    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = pages.get(activity);
        if (page == null) {
            page = new SwipeBackPage(activity);
            pages.put(activity, page);
        }
        return page;
    }
}
