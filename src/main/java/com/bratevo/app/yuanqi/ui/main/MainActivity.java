/*
 * Hosts two pages in a view pager shown through a bubble tab bar, with home first and
 * classification second, plus a start-side drawer menu whose entries open the version screen or
 * ApiConstant URLs. The tab bar and the pager are kept in step both ways: a tab tap moves the
 * pager, and a page change updates the bar. Other code can reach the running activity through the
 * static instance to open the menu or jump to a classification sub-tab. Such a jump is stored
 * until the classification fragment has a view, then handed over once.
 */
package com.bratevo.app.yuanqi.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bratevo.app.common.net.ApiConstant;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.databinding.LayoutMainMenuBinding;
import com.bratevo.app.yuanqi.splash.SplashActivity;
import com.bratevo.app.yuanqi.ui.VersionInfoActivity;
import com.lanvalio.library.activity.XYActivity;
import com.lanvalio.library.view.tab.XYBubbleTabBarItem;
import com.lanvalio.library.view.tab.XYBubbleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the home and classification tabs in XYBubbleView, and the side menu.
 */
public class MainActivity extends XYActivity {

    /**
     * Positions in fragments and in the tab bar; both lists are built in this order.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_CLASSIFICATION = 1;

    /**
     * Set in onCreate and read through getInstance; it points at the most recently created
     * instance.
     */
    private static MainActivity instance;

    /**
     * The side menu's "new version" mark; shown by the home tab's version check.
     */
    public TextView tvVersionInfo;

    private DrawerLayout drawerLayout;
    private XYBubbleView bubbleView;
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * The list type last asked for by the home tab's "more" buttons.
     */
    private int type;

    /**
     * Top tab asked for by changeIndex and not yet handed to the classification tab; -1 when none.
     */
    private int pendingIndex = -1;

    public static MainActivity getInstance() {
        return instance;
    }

    public static void forward(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so getInstance already returns this activity during whatever
        // super.onCreate runs.
        instance = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        drawerLayout = findViewById(R.id.drawerLayout);
        bubbleView = findViewById(R.id.bubbleView);
        LayoutMainMenuBinding menu = LayoutMainMenuBinding.bind(findViewById(R.id.mainMenu));
        tvVersionInfo = menu.tvVersionInfo;

        menu.tvVersion.setOnClickListener(v -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            VersionInfoActivity.forward(this);
        });
        menu.tvUserAgreement.setOnClickListener(v -> openPage(ApiConstant.USER_AGREEMENT));
        menu.tvPrivate.setOnClickListener(v -> openPage(ApiConstant.USER_PRIVATE_AGREEMENT));
        menu.tvGoods.setOnClickListener(v -> openPage(ApiConstant.USER_GOODS));

        // The tabs' content, in tab order.
        fragments.add(new BeanFragment());
        fragments.add(new ClassificationFragment());

        ViewPager viewPager = bubbleView.getViewPager();
        // With two pages and a limit of one, both fragments stay alive once created; only the
        // current one is resumed, as the adapter's behavior flag asks.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the same instances kept in fragments, so handIndexOn can reach the live
                // classification fragment by position.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        bubbleView.setItems(getSupportFragmentManager(), buildTabItems());
        bubbleView.changgeIndex(TAB_HOME);

        // The classification tab's changeIndex returns early until its view exists.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                // Runs for every fragment view created directly in this manager, since the false
                // flag excludes child fragments; handIndexOn itself checks whether the
                // classification view now exists.
                handIndexOn();
            }
        }, false);
    }

    @Override
    protected void initListener() {
        // Switches pages without animation; the page listener below then syncs the bar.
        bubbleView.setOnBubbleViewClickListener((index, view) -> bubbleView.getViewPager().setCurrentItem(index, false));
        bubbleView.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Updates the bar only when a swipe or other page change left it showing a
                // different tab.
                if (bubbleView.getSelectIndex() != position) {
                    bubbleView.changgeIndex(position);
                }
            }
        });
    }

    private List<XYBubbleTabBarItem> buildTabItems() {
        List<XYBubbleTabBarItem> items = new ArrayList<>();
        XYBubbleTabBarItem home = new XYBubbleTabBarItem();
        home.setTitle(getString(R.string.start_tab_home));
        home.setIcon(getResources().getDrawable(R.drawable.start_tab_home));
        home.setSelectIcon(getResources().getDrawable(R.drawable.start_tab_home_select));
        items.add(home);
        XYBubbleTabBarItem classification = new XYBubbleTabBarItem();
        classification.setTitle(getString(R.string.start_tab_classification));
        classification.setIcon(getResources().getDrawable(R.drawable.start_tab_class));
        classification.setSelectIcon(getResources().getDrawable(R.drawable.start_tab_class_select));
        items.add(classification);
        return items;
    }

    /**
     * Switches to the classification tab and selects its top tab index there.
     */
    public void changeIndex(int index) {
        // Stored first so the index survives if the fragment's view does not exist yet. Example:
        // changeIndex(2) while the classification view is absent keeps pendingIndex at 2; when
        // that view is created, the callback calls handIndexOn, which passes 2 on and resets the
        // field to -1.
        pendingIndex = index;
        bubbleView.changgeIndex(TAB_CLASSIFICATION);
        handIndexOn();
    }

    private void handIndexOn() {
        // Returns when nothing is pending, or when initView has not filled the list yet.
        if (pendingIndex < 0 || fragments.size() <= TAB_CLASSIFICATION) return;
        Fragment fragment = fragments.get(TAB_CLASSIFICATION);
        // Until its view exists, the value stays pending for the lifecycle callback; the cast
        // below relies on position one holding the ClassificationFragment added in initView.
        if (fragment.getView() == null) return;
        ((ClassificationFragment) fragment).changeIndex(pendingIndex);
        // Reset so the same index is not applied again when later views are created.
        pendingIndex = -1;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void openMenu() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    private void openPage(String url) {
        // Closes the drawer first, then hands the URL to whichever app handles a view intent.
        drawerLayout.closeDrawer(GravityCompat.START);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    protected void gotoAdv() {
        // The splash ad on coming back; back=false returns here instead of opening a new main screen.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("back", false);
        startActivity(intent);
    }
}
