package com.lanvalio.library.view.tab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XYBubbleViewTest {

    @Test
    public void tappedTabIsSelectedAndItsIndexReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XYBubbleView bubbleView = new XYBubbleView(activity);
        List<XYBubbleTabBarItem> items = new ArrayList<>();
        for (String title : new String[]{"home", "finger", "mine"}) {
            XYBubbleTabBarItem item = new XYBubbleTabBarItem();
            item.setTitle(title);
            items.add(item);
        }
        bubbleView.setItems(null, items);
        final List<Integer> reported = new ArrayList<>();
        bubbleView.setOnBubbleViewClickListener((index, view) -> reported.add(index));

        // children: the pager, the tab bar, then one icon per item
        ViewGroup tabBar = (ViewGroup) bubbleView.getChildAt(1);
        tabBar.getChildAt(2).performClick();

        assertEquals(Integer.valueOf(2), bubbleView.getSelectIndex());
        assertEquals(2, ((XYBubbleTabBar) tabBar).getSelectIndex());
        assertEquals(1, reported.size());
        assertEquals(Integer.valueOf(2), reported.get(0));
    }
}
