/*
 * A horizontal bottom tab bar that paints its own background. The background is a filled outline
 * covering the full width and height, with its top edge dipping in a curved notch under the
 * selected tab. setTitles builds one equally weighted TextView per title, each tagged with its
 * index. A click or onChangeIndex moves selectIndex, recolors the previous and new tab text,
 * triggers a redraw and notifies the listener. The notch geometry depends on the display width
 * read in setup, on mCount and on the bar height.
 */
package com.lanvalio.library.view.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XYBubbleTabBar extends LinearLayout implements View.OnClickListener {

    // 底部栏高度
    private float mHeight = 0;
    // 未选中颜色
    private int tabBarTextColor = Color.WHITE;
    // 选中颜色
    private int tabBarTextSelectColor = Color.BLACK;
    // 文字大小
    private int tabBarTextSize = 10;
    // 背景颜色
    private int bgColor = Color.WHITE;
    // 选中了第几个
    private int selectIndex = 0;
    // 一共多少个
    private int mCount = 3;
    // 屏幕宽度与底部栏高度
    private int screenWidth = 0;
    private int screenHeight = 0;
    // 标题列表
    private List<String> titles = new ArrayList<>();
    /**
     * Holds the tab currently painted in the selected color. It stays null until the first click,
     * so no tab text looks selected before then, even though selectIndex starts at 0.
     */
    private TextView selectTextView;
    private OnTabBarItemClickListener onTabBarItemClickListener;
    /**
     * Tabs in title order, matching each tab's index tag. onChangeIndex needs setTitles to have
     * run with a non-empty list first.
     */
    private List<TextView> textViews;

    /**
     * Only this constructor gives the bar height up front; with the XML constructors it is taken
     * from the laid-out size in onSizeChanged.
     */
    public XYBubbleTabBar(Context context, float height) {
        super(context);
        mHeight = height;
        setup();
    }

    public XYBubbleTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public XYBubbleTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The notch is placed from the display width, not the view's own width, so the geometry
        // lines up only when the bar spans the screen.
        screenWidth = wm.getDefaultDisplay().getWidth();
        // The given height until the bar is laid out; onSizeChanged then keeps it in step.
        screenHeight = (int) mHeight;
        setWillNotDraw(false);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Rounds to the nearest pixel: 15dp at density 3.0 gives 45 + 0.5 = 45.5, truncated to 45.
     */
    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        screenHeight = h;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        requestLayout();
        invalidate();
    }

    /**
     * This setter and the size and selected-color setters are read only when tabs are built or
     * clicked. Tabs that already exist keep their look until then, so call these setters before
     * setTitles.
     */
    public void setTabBarTextColor(int tabBarTextColor) {
        this.tabBarTextColor = tabBarTextColor;
    }

    public void setTabBarTextSize(int tabBarTextSize) {
        this.tabBarTextSize = tabBarTextSize;
    }

    public void setTabBarTextSelectColor(int tabBarTextSelectColor) {
        this.tabBarTextSelectColor = tabBarTextSelectColor;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Moves only the drawn notch; tab text colors change only through onClick.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        requestLayout();
        invalidate();
    }

    /**
     * The list must be non-null. Its size becomes mCount, which sets each tab's width in onDraw.
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
        mCount = titles.size();
        buildTitlesView();
    }

    /**
     * Selects by index exactly as a tap would, so the listener fires too. The index must be within
     * the built tabs.
     */
    public void onChangeIndex(int index) {
        onClick(textViews.get(index));
    }

    /**
     * Replaces the tabs of any earlier titles.
     */
    private void buildTitlesView() {
        removeAllViews();
        if (this.titles != null && this.titles.size() > 0) {
            // One LayoutParams object is shared by all tabs. Equal weights split the width evenly,
            // and the 15dp bottom margin lifts the text off the bar's bottom edge.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            layoutParams.bottomMargin = dip2px(15);
            textViews = new ArrayList<>();
            for (int i = 0; i < this.titles.size(); i++) {
                TextView titleTextView = new TextView(getContext());
                titleTextView.setText(this.titles.get(i));
                titleTextView.setLayoutParams(layoutParams);
                titleTextView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                titleTextView.setOnClickListener(this);
                // onClick reads this index tag back to learn which tab was hit.
                titleTextView.setTag(i);
                // The one-argument setTextSize takes sp units.
                titleTextView.setTextSize(this.tabBarTextSize);
                titleTextView.setTextColor(this.tabBarTextColor);
                addView(titleTextView);
                textViews.add(titleTextView);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 顶部起始坐标
        float topHeight = dip2px(0);
        // One tab's share of the display width; for example, 1080 px with 3 tabs gives 360.
        float itemWidth = (float)screenWidth / (float)mCount;
        // 中点椭圆高度
        float circleHeight = (float) (topHeight + 0.05 * itemWidth);
        // 圆弧总宽度
        float arcWidth = (float) (itemWidth / 4.0);
        // 圆弧起始点坐标
        float arcXY1 = (float) (arcWidth / 5.0);
        float arcXY2 = arcXY1 * 2;
        float arcXY3 = arcXY1 * 3;
        float arcXY4 = arcXY1 * 4;
        float itemTopHeight = 0.1f * itemWidth;

        // The selected tab's left edge; with selectIndex 2 and 360 px tabs this is 720.
        float offsetLeft = itemWidth * selectIndex;
        // 开始绘制
        Paint paint = new Paint();  //新建画笔
        paint.setColor(bgColor);  //画笔颜色
        paint.setAntiAlias(true);   //绘制时使用抗锯齿
        paint.setStyle(Paint.Style.FILL);//填充
        Path path = new Path();
        // 起点
        path.moveTo(0.f, topHeight);

        // The notch runs from offsetLeft + 0.15 × itemWidth to offsetLeft + 0.85 × itemWidth,
        // which is 54 to 306 px inside a 360 px tab, symmetric about the tab's center.
        path.lineTo(offsetLeft + arcXY3, topHeight);
        path.quadTo(offsetLeft + arcXY4, topHeight, offsetLeft + arcWidth, circleHeight);
        // The control point sits 0.4 × itemWidth down, so the curve's lowest point is 0.225 ×
        // itemWidth below the top: 81 px at the tab center for a 360 px tab.
        path.quadTo(offsetLeft + itemWidth / 2, itemWidth / 2 - itemTopHeight, offsetLeft + itemWidth / 2 + arcWidth, circleHeight);
        path.quadTo(offsetLeft + itemWidth / 2 + arcWidth + arcXY1, topHeight, offsetLeft + itemWidth / 2 + arcWidth + arcXY2, topHeight);
        path.lineTo(itemWidth + offsetLeft, topHeight);
        // These lines close the outline as a rectangle from the top edge down to screenHeight
        // across the full display width.
        path.lineTo(screenWidth, topHeight);
        path.lineTo(screenWidth, screenHeight);
        path.lineTo(0, screenHeight);
        path.lineTo(0, topHeight);

        canvas.drawPath(path, paint);  //按照path绘制
    }

    public void setOnTabBarItemClickListener(OnTabBarItemClickListener onTabBarItemClickListener) {
        this.onTabBarItemClickListener = onTabBarItemClickListener;
    }

    @Override
    public void onClick(View view) {
        Integer index = (Integer) view.getTag();
        setSelectIndex(index);

        // The previous tab goes back to the normal color before the new one is colored. Tapping
        // the selected tab again leaves it in the selected color.
        if (this.selectTextView != null) {
            this.selectTextView.setTextColor(this.tabBarTextColor);
        }
        TextView titleView = (TextView) view;
        titleView.setTextColor(this.tabBarTextSelectColor);

        this.selectTextView = titleView;

        if (onTabBarItemClickListener != null) {
            onTabBarItemClickListener.onTabBarItemClick(index, view);
        }
    }

    /**
     * Called with the tab index and the tapped TextView after the selection and recoloring are
     * done.
     */
    public interface OnTabBarItemClickListener {
        void onTabBarItemClick(Integer index, View view);
    }
}
