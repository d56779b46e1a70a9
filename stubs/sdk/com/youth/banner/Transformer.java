// Small working replacement for the banner library's page animations (1.4 API): Default leaves
// pages as the pager lays them out.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static final ViewPager.PageTransformer Default = (page, position) -> {
    };
}
