/*
 * Gives a plain ProgressBar the determinate horizontal look in code, whichever constructor builds
 * it.
 */
package com.bratevo.app.common.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal download progress bar, 0 to 100 (DialogVersion sets the percent).
 */
public class ProductProgressBar extends ProgressBar {

    public ProductProgressBar(Context context) {
        this(context, null);
    }

    public ProductProgressBar(Context context, AttributeSet attrs) {
        // The default style attribute selects the horizontal bar, so layouts need no style of
        // their own.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
    }
}
