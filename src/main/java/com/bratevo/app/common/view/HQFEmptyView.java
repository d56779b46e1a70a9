/*
 * Subclass of the library EmptyView that adds no behaviour; each of its three constructors passes
 * its arguments straight to the matching superclass constructor.
 */
package com.bratevo.app.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lanvalio.library.view.emptyview.EmptyView;

public class HQFEmptyView extends EmptyView {

    public HQFEmptyView(Context context) {
        super(context);
    }

    public HQFEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HQFEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
