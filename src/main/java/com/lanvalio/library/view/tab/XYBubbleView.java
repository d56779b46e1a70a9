/*
 * Stacks a full-size pager under a bottom tab bar and lays one icon ImageView per item over the
 * bar, then enlarges the icon of the selected tab. The constructor reads styled attributes and
 * builds the pager and bar, and setItems then builds the icons and titles. Tab clicks and
 * changgeIndex both set selectIndex and call checkSelectIndex, which shrinks the previously
 * enlarged icon back and enlarges the new one. selectIndex indexes items and tabBarImageViews in
 * parallel.
 */
package com.lanvalio.library.view.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.lanvalio.library.R;

import java.util.ArrayList;
import java.util.List;

public class XYBubbleView extends FrameLayout {

    /**
     * Used unchecked as an index into both items and tabBarImageViews.
     */
    private Integer selectIndex = 0;
    /**
     * These initializers run after the super constructor, so dip2px can reach the context, and
     * setup then overwrites them with attribute values.
     */
    private float tabBarHeight = dip2px(70);
    private int tabBarColor = Color.WHITE;
    private int tabBarTextColor = Color.WHITE;
    private int tabBarTextSelectColor = Color.BLACK;
    private int tabBarTextSize = 10;
    private int tabBarImageSize = dip2px(36);
    private int tabBarImageSelectSize = dip2px(42);

    private XYBubbleViewPager viewPager;
    private XYBubbleTabBar tabBar;
    private OnBubbleViewClickListener onBubbleViewClickListener;
    private List<ImageView> tabBarImageViews = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<XYBubbleTabBarItem> items = new ArrayList<>();
    private ImageView selectImageView;

    public XYBubbleView(Context context) {
        this(context, null);
    }

    public XYBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XYBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setup(attrs, defStyleAttr);
    }

    /**
     * XYBubbleView初始化
     * @param attrs
     * @param defStyle
     */
    private void setup(AttributeSet attrs, int defStyle) {

        TypedArray array = getContext()
                .obtainStyledAttributes(attrs, R.styleable.XYBubbleView, defStyle, 0);
        tabBarHeight = array.getDimensionPixelSize(R.styleable.XYBubbleView_xy_tab_bar_height, dip2px(70));
        tabBarColor = array.getColor(R.styleable.XYBubbleView_xy_tab_bar_bg_color, Color.WHITE);

        // This fallback of 12 is raw pixels and is not passed through dip2px like the other size
        // fallbacks.
        tabBarTextSize = array.getDimensionPixelSize(R.styleable.XYBubbleView_xy_tab_bar_text_size, 12);
        tabBarTextColor = array.getColor(R.styleable.XYBubbleView_xy_tab_bar_text_color, Color.WHITE);
        tabBarTextSelectColor = array.getColor(R.styleable.XYBubbleView_xy_tab_bar_text_select_color, Color.BLACK);

        tabBarImageSize = array.getDimensionPixelSize(R.styleable.XYBubbleView_xy_tab_bar_image_size, dip2px(36));
        tabBarImageSelectSize = array.getDimensionPixelSize(R.styleable.XYBubbleView_xy_tab_bar_image_select_size, dip2px(42));
        // The array is recycled only after the last attribute is read.
        array.recycle();


        viewPager = new XYBubbleViewPager(getContext());
        viewPager.setId(R.id.xy_bubble_tab_bar_view_pager);
        LayoutParams mLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(mLayoutParams);
        // The pager is added first so the tab bar and icons, added later, draw above it.
        addView(viewPager);

        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                (int) tabBarHeight);
        layoutParams.gravity = Gravity.BOTTOM;

        tabBar = new XYBubbleTabBar(getContext(), tabBarHeight);
        tabBar.setBgColor(tabBarColor);
        tabBar.setTabBarTextColor(tabBarTextColor);
        tabBar.setTabBarTextSize(tabBarTextSize);
        tabBar.setTabBarTextSelectColor(tabBarTextSelectColor);
        tabBar.setLayoutParams(layoutParams);
        addView(tabBar);

        // Setting any click listener, even null, marks the bar clickable, so it consumes touches
        // aimed at the pager beneath.
        tabBar.setOnClickListener(null);  // 防止底部穿透点击

        tabBar.setOnTabBarItemClickListener(new XYBubbleTabBar.OnTabBarItemClickListener() {
            @Override
            public void onTabBarItemClick(Integer index, View view) {
                // The index is stored before checkSelectIndex runs, and the outer listener is told
                // only after the icons are restyled.
                selectIndex = index;
                checkSelectIndex();

                if(onBubbleViewClickListener != null){
                    onBubbleViewClickListener.onBubbleViewTabBarItemClick(index, view);
                }
            }
        });
    }

    /**
     * 同步更改下标
     * @param index
     */
    public void changgeIndex(int index) {

        // The bar is updated first, then the overlay icons.
        tabBar.onChangeIndex(index);
        selectIndex = index;
        checkSelectIndex();
    }

    /**
     * Tab点击监听
     */
    public interface OnBubbleViewClickListener {
        /**
         * TabBar点击事件
         * @param index
         * @param view
         */
        void onBubbleViewTabBarItemClick(Integer index, View view);
    }

    /**
     * Tab点击监听
     * @param onBubbleViewClickListener
     */
    public void setOnBubbleViewClickListener(OnBubbleViewClickListener onBubbleViewClickListener) {
        this.onBubbleViewClickListener = onBubbleViewClickListener;
    }

    public XYBubbleViewPager getViewPager() {
        return viewPager;
    }

    public void setItems(FragmentManager fm, List<XYBubbleTabBarItem> items) {

        // A null list keeps the current items, titles and icons.
        if(items != null){
            // Titles are cleared here because buildImageViews appends one title per item.
            this.items = items;
            titles.clear();
            buildImageViews(fm);
        }
    }

    /**
     * 添加ImageViews
     * @param fm
     */
    private void buildImageViews(FragmentManager fm){

        // Each item gets an equal slot, and the icon is centred in it; with a 1080 px bar, 4 items
        // and a 108 px icon, the slot is 270, diffWidth is 81, and item 2 sits at 81 + 540 = 621.
        float imageWidth = (float)tabBar.getScreenWidth() / items.size();
        int imageSize = tabBarImageSize;
        float diffWidth = (imageWidth - imageSize) / 2;
        // Icons of earlier items are taken off, and a selection past the new items goes back to
        // the first.
        for (ImageView imageView : tabBarImageViews) {
            removeView(imageView);
        }
        tabBarImageViews.clear();
        selectImageView = null;
        if (selectIndex >= items.size()) {
            selectIndex = 0;
            tabBar.setSelectIndex(selectIndex);
        }
        // add ImageView
        for (int i = 0; i < items.size(); i++) {
            XYBubbleTabBarItem item = items.get(i);
            titles.add(item.getTitle());

            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(item.getIcon());
            LayoutParams mLayoutParams = new LayoutParams(
                    imageSize,
                    imageSize);
            mLayoutParams.gravity = Gravity.BOTTOM;
            // Normal icons rest 30 dp above the bottom edge, inside the bar.
            mLayoutParams.bottomMargin = dip2px(30);
            imageView.setX(diffWidth + imageWidth * i);
            imageView.setLayoutParams(mLayoutParams);
            // The tag keeps the position so checkSelectIndex can later find this icon's slot and
            // drawable.
            imageView.setTag(i);
            addView(imageView);
            tabBarImageViews.add(imageView);

        }
        tabBar.setTitles(titles);

        // selectImageView was reset above, so this call only enlarges the selected icon and
        // restores nothing.
        checkSelectIndex();
    }

    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; 36 dp at density 3 gives 108.
        return (int) (dpValue * scale + 0.5F);
    }

    public Integer getSelectIndex() {
        return selectIndex;
    }

    /**
     * 刷新选中Tab的图标显示
     */
    private void checkSelectIndex(){

        // Does nothing until setItems has built the icons.
        if(tabBarImageViews.size() > 0){
            float imageWidth = (float)tabBar.getScreenWidth() / items.size();
            int selectPadding = dip2px(10);

            int imageSize = tabBarImageSize;
            float diffWidth = (imageWidth - imageSize) / 2;

            // The previous selection goes back to normal size, margin, position, no padding or
            // background, and its normal icon, found through its tag.
            if(selectImageView != null){
                LayoutParams mLayoutParams = (LayoutParams) selectImageView.getLayoutParams();
                mLayoutParams.bottomMargin = dip2px(30);
                mLayoutParams.width = imageSize;
                mLayoutParams.height = imageSize;
                Integer imageIndex = (Integer) selectImageView.getTag();
                selectImageView.setLayoutParams(mLayoutParams);
                selectImageView.setPadding(0, 0, 0, 0);
                selectImageView.setX(diffWidth + imageWidth * imageIndex);
                selectImageView.setBackground(null);
                selectImageView.setImageDrawable(items.get(imageIndex).getIcon());
            }

            // This local shadows the field, which is updated at the end so the next call can
            // restore this icon.
            ImageView selectImageView = tabBarImageViews.get(selectIndex);

            LayoutParams mLayoutParams = (LayoutParams) selectImageView.getLayoutParams();
            // With selectPadding 30 px and a 210 px bar, the margin becomes 90 px, raising the
            // icon.
            mLayoutParams.bottomMargin = (int)tabBarHeight - selectPadding * 4;
            // Grows by six paddings: 180 + 108 = 288 px, of which the 30 px padding on each side
            // leaves 228 px for the drawable.
            mLayoutParams.width = mLayoutParams.height = selectPadding * 6 + imageSize;
            selectImageView.setLayoutParams(mLayoutParams);
            selectImageView.setPadding(selectPadding,selectPadding, selectPadding, selectPadding);
            // Shifting left by three paddings, half of the growth, keeps the enlarged icon centred
            // in its slot.
            selectImageView.setX(diffWidth + imageWidth * selectIndex - selectPadding * 3);
            selectImageView.setImageDrawable(items.get(selectIndex).getSelectIcon());

            this.selectImageView = selectImageView;
        }
    }
}
