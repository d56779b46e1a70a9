package com.bratevo.app.common.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.lanvalio.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MVPBaseActivityTest {

    public static class ScreenActivity extends MVPBaseActivity<Object, BasePresenter<Object>> {
        int adv;

        @Override
        public int getLayoutResId() {
            return R.layout.cell_xy_base;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected BasePresenter<Object> createPresenter() {
            return new BasePresenter<>();
        }

        @Override
        protected void gotoAdv() {
            adv++;
        }
    }

    @Test
    public void presenterFollowsTheScreenAndABackgroundOfOver10sOpensTheAd() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity activity = controller.get();
        assertSame(activity, activity.mPresenter.mvpView);

        // the app goes to the background for 11 s, then for 5 s
        appImportance(activity, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        controller.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        appImportance(activity, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        controller.restart().resume();
        assertEquals(1, activity.adv);

        appImportance(activity, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        controller.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        appImportance(activity, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        controller.restart().resume();
        assertEquals(1, activity.adv);

        BasePresenter<Object> presenter = activity.mPresenter;
        controller.pause().stop().destroy();
        assertNull(presenter.mvpView);
    }

    private static void appImportance(Context context, int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = context.getPackageName();
        info.importance = importance;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
    }
}
