/*
 * Runs FingerFragment and RollIconFragment under Robolectric against a local StubServer, each
 * added to a bare FragmentActivity, then checks the rows their lists end up with and the screen a
 * click starts. Each test gets a fresh server, and the app is pointed at it through the
 * "yuanqi.server" system property, which tearDown clears before stopping the server. The lists
 * fill asynchronously, so every check goes through waitFor, which keeps advancing the main looper
 * until the condition holds or it gives up.
 */
package com.bratevo.app.yuanqi.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevo.app.common.BaseApp;
import com.bratevo.app.common.utils.SPHelper;
import com.bratevo.app.yuanqi.ui.lock.NewRollIconActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The older tabs (no host in the current main screen) against the stub server, each in a plain
 * activity.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    /**
     * A new instance per test, started in setUp and stopped in tearDown, so no served state
     * carries over between tests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Set before any fragment is built, so code reading the static BaseApp.application gets
        // the Robolectric application.
        BaseApp.application = RuntimeEnvironment.getApplication();
        server = new StubServer();
        // The URL below is built from getPort() rather than from the 0 passed here, so it names
        // the port the server actually listens on.
        server.start(0);
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        // Cleared first so the property cannot outlive this test's server and point a later test
        // at a dead port.
        System.clearProperty("yuanqi.server");
        server.stop();
    }

    /**
     * Up to 500 rounds, each moving the main looper's clock 50 ms and sleeping 20 ms of real time
     * so work on other threads (the HTTP calls) can finish and post back; the worst case is about
     * 10 s of wall time. The final assert turns a condition that never came true into a "timed
     * out" failure instead of a silent pass.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            looper.idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static FragmentActivity host(Fragment fragment) {
        // setup() takes the activity through create, start and resume, and commitNow attaches the
        // fragment synchronously, so its views exist when this returns.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void fingerListLoadsOnTheAdPathWhenGlobalAdsAreOff() throws Exception {
        // the server's ad switch is on, the global toggle off: the feed ad reports success with no view
        SPHelper.getInstance().put("adToggle", false);
        FingerFragment fragment = new FingerFragment();
        host(fragment);

        // the two style rows and the ad row, left empty
        waitFor(() -> fragment.recyclerView.getAdapter().getItemCount() == 3);
    }

    @Test
    public void fingerListShowsTheFeedAdInItsRow() throws Exception {
        // The ad toggle is left as it is here, unlike the previous test, so the ad row is expected
        // to hold a view.
        FingerFragment fragment = new FingerFragment();
        host(fragment);
        RecyclerView list = fragment.recyclerView;

        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Only rows on screen get view holders, so the ad row at position 2 is scrolled into view
        // before it is looked up.
        list.scrollToPosition(2);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        // The ad row's item view is expected to contain exactly one child, the feed ad view placed
        // in it.
        assertEquals(1, ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView).getChildCount());
    }

    @Test
    public void rollItemOpensNewRollIconWithIdAndName() throws Exception {
        // the user grants file access
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        RollIconFragment fragment = new RollIconFragment();
        // The activity is kept because the started intent is read from its shadow.
        FragmentActivity activity = host(fragment);
        RecyclerView list = fragment.recyclerView;
        // the first item (201, free) once laid out
        waitFor(() -> list.getChildCount() > 0 && list.getChildAdapterPosition(list.getChildAt(0)) == 0);

        // Robolectric records the intent this click starts instead of launching the activity;
        // getNextStartedActivity below takes it from that record.
        list.getChildAt(0).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewRollIconActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(201, intent.getIntExtra("id", 0));
        assertEquals("彩球", intent.getStringExtra("name"));
    }
}
