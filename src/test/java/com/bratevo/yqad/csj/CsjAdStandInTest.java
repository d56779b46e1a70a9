package com.bratevo.yqad.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bratevo.app.common.BaseApp;
import com.bratevo.app.common.net.RetrofitManager;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.OnAdLoadRewardCallBack;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import server.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The reward and splash ads reach their caller's callbacks through the ad SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CsjAdStandInTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with an empty log; entries
     * keep arrival order, which the assertions compare.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        // the ads' statistics uploads go to a closed port on this machine
        System.setProperty(RetrofitManager.SERVER_PROPERTY, "http://127.0.0.1:1");
        // The static application must be set before TTAdManagerHolder.init, which receives it.
        BaseApp.application = RuntimeEnvironment.getApplication();
        TTAdManagerHolder.init(BaseApp.application);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TTAdSdk.setLoadFailureForTest(false);
        TTAdSdk.setRenderFailureForTest(false);
        TTAdSdk.setRewardUnverifiedForTest(false);
        // Removes the immediate io scheduler installed by the upload-counting test.
        RxJavaHooks.reset();
    }

    /**
     * Both callback factories write to the same list, so order across different callback methods
     * can be asserted.
     */
    private OnAdLoadRewardCallBack rewardCallBack() {
        return new OnAdLoadRewardCallBack() {
            @Override
            public void onLoadRewardCallBack() {
                calls.add("reward");
            }

            @Override
            public void onLoadSuccess() {
                calls.add("success");
            }

            @Override
            public void onLoadFailed() {
                calls.add("failed");
            }
        };
    }

    private OnAdLoadCallBack loadCallBack() {
        return new OnAdLoadCallBack() {
            @Override
            public void onLoadSuccess() {
                calls.add("success");
            }

            @Override
            public void onLoadFailed() {
                calls.add("failed");
            }
        };
    }

    @Test
    public void rewardVideoReportsRewardThenSuccessOnClose() {
        new CsjRewardVideoAd(activity, CsjRewardVideoAd.TYPE_3D_VIDEO_LOCK).executeCallback(rewardCallBack());
        // No callback is delivered during executeCallback; all of them wait for the main looper.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The reward comes before the success that the close reports, and both come after one
        // idle.
        assertEquals(Arrays.asList("reward", "success"), calls);
    }

    @Test
    public void rewardVideoLoadErrorReportsFailure() {
        TTAdSdk.setLoadFailureForTest(true);
        new CsjRewardVideoAd(activity, CsjRewardVideoAd.TYPE_REWARD_VIDEO_LOCK).executeCallback(rewardCallBack());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("failed"), calls);
    }

    @Test
    public void rewardVideoWithAFailedVerificationGivesNoReward() {
        TTAdSdk.setRewardUnverifiedForTest(true);
        new CsjRewardVideoAd(activity, CsjRewardVideoAd.TYPE_3D_VIDEO_LOCK).executeCallback(rewardCallBack());
        shadowOf(Looper.getMainLooper()).idle();
        // With verification failing, the close still reports success but no reward comes, leaving
        // "success" as the only entry.
        assertEquals(Collections.singletonList("success"), calls);
    }

    @Test
    public void interstitialReportsSuccessOnceItRenders() {
        new CsjInteractionExpressAd(activity).executeCallback(loadCallBack());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("success"), calls);
    }

    @Test
    public void bannerRenderFailureReportsFailure() {
        TTAdSdk.setRenderFailureForTest(true);
        new CsjBannerNativeAd(activity).executeCallback(loadCallBack());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("failed"), calls);
    }

    /** A failed banner load records its request and its failed result, and no successful play. */
    @Test
    public void bannerLoadErrorUploadsNoSuccessfulPlay() throws Exception {
        StubServer server = new StubServer();
        server.start(0);
        // Port 0 lets the system pick a free port, read back with getPort, which replaces the
        // closed port set in setUp.
        System.setProperty(RetrofitManager.SERVER_PROPERTY, "http://127.0.0.1:" + server.getPort());
        // the uploads run at once instead of on the io threads
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // The load failure applies to this banner only until tearDown clears it.
        TTAdSdk.setLoadFailureForTest(true);
        new CsjBannerNativeAd(activity).executeCallback(loadCallBack());
        shadowOf(Looper.getMainLooper()).idle();
        // The server is stopped before the assertions, but its upload count is still read
        // afterwards.
        server.stop();
        assertEquals(Collections.singletonList("failed"), calls);
        // The count is exact, so any extra upload after the failure also fails the test.
        assertEquals(2, server.buryPointCount());
    }

    @Test
    public void splashShowsInContainerAndReportsSuccessWhenTimeIsOver() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        new CsjSplashAd(activity, container).executeCallback(loadCallBack());
        shadowOf(Looper.getMainLooper()).idle();
        // Once it loads, the splash is placed in the given container before any callback has
        // fired.
        assertEquals(1, container.getChildCount());
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTSplashAd.SHOW_MILLIS));
        assertEquals(Collections.singletonList("success"), calls);
    }

    @Test
    public void splashLoadErrorReportsFailure() {
        TTAdSdk.setLoadFailureForTest(true);
        new CsjSplashAd(activity, new FrameLayout(activity)).executeCallback(loadCallBack());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("failed"), calls);
    }
}
