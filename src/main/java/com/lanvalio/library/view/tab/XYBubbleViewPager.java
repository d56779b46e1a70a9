/*
 * Is a plain ViewPager that only passes its two constructors through; the one taking attributes
 * lets layouts inflate it from XML.
 */
package com.lanvalio.library.view.tab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager under XYBubbleView's tab bar.
 */
public class XYBubbleViewPager extends ViewPager {

    public XYBubbleViewPager(Context context) {
        super(context);
    }

    public XYBubbleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
