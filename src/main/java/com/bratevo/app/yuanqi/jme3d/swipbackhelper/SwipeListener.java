package com.bratevo.app.yuanqi.jme3d.swipbackhelper;

/**
 * Callbacks of a page that can be swiped away from its left edge.
 */
public interface SwipeListener {
    /**
     * percent is how far the page is dragged, 0 to 1 of its width; px the same in pixels.
     */
    void onScroll(float percent, int px);

    /**
     * Called on a DOWN inside the start strip, before any drag begins.
     */
    void onEdgeTouch();

    /**
     * The drag was let go past the close percent; the page finishes next.
     */
    void onScrollToClose();
}
