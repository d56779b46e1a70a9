/*
 * Clips its drawing to a rounded rectangle the size of the view: each onDraw rebuilds the path,
 * clips the canvas and lets the normal image drawing run inside it.
 */
package com.lanvalio.library.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanvalio.library.utils.ViewUtils;

/**
 * ImageView whose content is clipped to a rectangle with rounded corners (8dp).
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converted once; on a density of 3 the 8 dp become 24 px.
        radius = ViewUtils.dp2px(context, 8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw, so size changes are followed without extra hooks.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving and restoring to this count keeps the clip from reaching anything drawn after the
        // image.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
