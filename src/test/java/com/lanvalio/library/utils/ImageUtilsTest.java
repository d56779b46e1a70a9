/*
 * Calls ImageUtils.load three times on one ImageView with files that do not exist. Loading the
 * same URL again must leave a drawable set in between in place. A different URL must clear it,
 * even though the view carries a tag of its own.
 */
package com.lanvalio.library.utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    /** The URL check reads the image_url slot, not the view's own tag (a list row's, say). */
    @Test
    public void sameUrlKeepsTheImageAndANewUrlClearsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView imageView = new ImageView(activity);
        // An unrelated tag, as a list adapter might set, that load must neither overwrite nor
        // compare against.
        imageView.setTag("row 3");

        ImageUtils.load(activity, "file:///none/a.png", imageView);
        // The drawable is set by hand, so its survival or removal shows only what the next load
        // did.
        imageView.setImageDrawable(new ColorDrawable(0xFF00FF00));
        ImageUtils.load(activity, "file:///none/a.png", imageView);
        assertNotNull(imageView.getDrawable());

        ImageUtils.load(activity, "file:///none/b.png", imageView);
        // b.png does not exist either, so once cleared nothing loads in its place and the drawable
        // stays null.
        assertNull(imageView.getDrawable());
    }
}
