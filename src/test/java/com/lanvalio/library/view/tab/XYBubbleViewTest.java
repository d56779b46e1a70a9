/*
 * Exercises XYBubbleView and XYBubbleTabBar directly. A click on a tab child must select it in
 * both views and report its index exactly once. New items must replace the old tabs and icons
 * rather than add to them. A tab bar built with an empty attribute set must paint its background
 * colour down to its bottom edge.
 */
package com.lanvalio.library.view.tab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XYBubbleViewTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds items that carry only a title and leaves every other setting at its default.
     */
    private static List<XYBubbleTabBarItem> items(String... titles) {
        List<XYBubbleTabBarItem> items = new ArrayList<>();
        for (String title : titles) {
            XYBubbleTabBarItem item = new XYBubbleTabBarItem();
            item.setTitle(title);
            items.add(item);
        }
        return items;
    }

    @Test
    public void tappedTabIsSelectedAndItsIndexReported() {
        XYBubbleView bubbleView = new XYBubbleView(activity);
        bubbleView.setItems(null, items("home", "finger", "mine"));
        final List<Integer> reported = new ArrayList<>();
        // Each reported index is appended, so the size check below catches duplicate reports.
        bubbleView.setOnBubbleViewClickListener((index, view) -> reported.add(index));

        // children: the pager, the tab bar, then one icon per item
        ViewGroup tabBar = (ViewGroup) bubbleView.getChildAt(1);
        // Clicks the third tab, index 2.
        tabBar.getChildAt(2).performClick();

        assertEquals(Integer.valueOf(2), bubbleView.getSelectIndex());
        assertEquals(2, ((XYBubbleTabBar) tabBar).getSelectIndex());
        assertEquals(1, reported.size());
        assertEquals(Integer.valueOf(2), reported.get(0));
    }

    @Test
    public void newItemsReplaceTheTabsAndIconsOfTheOldOnes() {
        XYBubbleView bubbleView = new XYBubbleView(activity);
        bubbleView.setItems(null, items("home", "finger", "mine"));
        ViewGroup tabBar = (ViewGroup) bubbleView.getChildAt(1);
        // The last tab is selected before the swap, so the old selection index 2 is past the end
        // of the new two-item list.
        tabBar.getChildAt(2).performClick();

        bubbleView.setItems(null, items("home", "mine"));

        // The same tab bar object is reused and now holds one tab per new item.
        assertEquals(2, tabBar.getChildCount());
        // If the old icons were kept, the count would be 2 + 3 + 2 = 7.
        assertEquals(2 + 2, bubbleView.getChildCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabBarBuiltFromALayoutFillsItsHeight() {
        // An empty attribute set sends construction through the constructor used when the view
        // comes from a layout.
        XYBubbleTabBar tabBar = new XYBubbleTabBar(activity, Robolectric.buildAttributeSet().build());
        tabBar.setBgColor(Color.RED);
        tabBar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        tabBar.layout(0, 0, 300, 100);
        Bitmap bitmap = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        tabBar.draw(new Canvas(bitmap));
        // Pixel (5, 95) lies 5 px above the bottom of the 100-high bar, so it is red only if the
        // background reaches nearly the full height.
        assertEquals(Color.RED, bitmap.getPixel(5, 95));
    }
}
