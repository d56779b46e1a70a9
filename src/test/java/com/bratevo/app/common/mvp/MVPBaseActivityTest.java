package com.bratevo.app.common.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.lanvalio.library.R;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/**
 * Runs a minimal MVPBaseActivity through its lifecycle with Robolectric's ActivityController. The
 * ActivityManager shadow is set to report the app as foreground or cached before each transition,
 * so the activity can tell when the whole app went to the background. The single test checks three
 * things: the presenter is bound to the activity and dropped on destroy, stopping the app stores
 * "outtime" in SPUtils, and gotoAdv fires on return only when that time is more than 10 s old. The
 * test makes the wait look 11 s long by moving the stored time back, instead of sleeping.
 */
@RunWith(RobolectricTestRunner.class)
public class MVPBaseActivityTest {

    /**
     * Public and static so Robolectric can create it from its class. adv counts the gotoAdv calls.
     */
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
        // After setup the presenter's view is this same activity instance.
        assertSame(activity, activity.mPresenter.mvpView);

        // the app goes to the background: the time is stored; 11 s later it comes back
        appImportance(activity, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        controller.pause().stop();
        // A 0 default would fail the 5 s check, so this shows the time was written on stop.
        long out = SPUtils.getInstance().getLong("outtime", 0);
        assertTrue(Math.abs(System.currentTimeMillis() - out) < 5000);
        // Moving the stored time 11 s into the past stands in for an 11 s absence without waiting.
        SPUtils.getInstance().put("outtime", out - 11 * 1000);
        // Reported as foreground before restart so the return is seen as the app coming back.
        appImportance(activity, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        controller.restart().resume();
        assertEquals(1, activity.adv);

        // back again at once: no ad
        appImportance(activity, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        controller.pause().stop();
        appImportance(activity, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        controller.restart().resume();
        // The time stored by the last stop is only moments old, well under 10 s, so adv stays at
        // 1.
        assertEquals(1, activity.adv);

        // Kept in a local so the presenter can still be checked once destroy has run.
        BasePresenter<Object> presenter = activity.mPresenter;
        controller.pause().stop().destroy();
        assertNull(presenter.mvpView);
    }

    /**
     * Replaces the shadow's process list with one entry for this package at the given importance.
     */
    private static void appImportance(Context context, int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = context.getPackageName();
        info.importance = importance;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
    }
}
