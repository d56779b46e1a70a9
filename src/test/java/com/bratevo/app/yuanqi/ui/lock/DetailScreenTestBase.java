package com.bratevo.app.yuanqi.ui.lock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.net.RetrofitManager;
import com.bratevo.app.common.utils.SPHelper;
import com.bratevo.app.yuanqi.ui.bean.ClassRightBean;
import com.bratevo.app.yuanqi.ui.service.ApisInterface;
import com.lanvalio.library.view.CustomProgressDialog;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The stub API server for the detail screens' tests, and the waits and taps they share.
 */
public abstract class DetailScreenTestBase {

    /**
     * A fresh server per test. The tests in this class send their requests to it.
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        server.start(0);
        // Set before any screen is built, so the screen's requests reach this server.
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() {
        // Cleared first, so nothing started later is pointed at a stopped server.
        System.clearProperty("yuanqi.server");
        server.stop();
    }

    /** The global ad toggle the splash stores. */
    protected static void adToggle(boolean on) {
        // Stored under the same key the splash writes.
        SPHelper.getInstance().put("adToggle", on);
    }

    /** Runs the main looper, letting its clock go on, until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round runs 50 ms of looper time and sleeps 20 ms of real time. The sleep lets
        // background work such as network calls move on. At 500 rounds that is at most 25 s of
        // looper clock and about 10 s of wall time. A condition already true returns at once.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        boolean held = condition.getAsBoolean();
        for (int i = 0; i < 500 && !held; i++) {
            looper.idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            held = condition.getAsBoolean();
        }
        assertTrue("timed out", held);
    }

    /** Whether a loading dialog is showing. */
    protected static boolean loading() {
        // The shown-dialog list also keeps dialogs that have since closed, so isShowing picks the
        // ones still up.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CustomProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Taps a view and lets the main looper run (ButterKnife's debounce is lifted there). */
    protected static void tap(View view) {
        view.performClick();
        // Click handlers may post to the main looper. Idling runs that work before the caller
        // checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id in the latest dialog. */
    protected static void tapInLatestDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails with a NullPointerException if no dialog was shown or the id is not in it.
        tap(dialog.findViewById(id));
    }

    /** The next activity started after the given one, waiting for it. */
    protected static Intent waitForStarted(Class<? extends Activity> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Drains the started-activity queue. Intents for other classes, or with no component,
            // are consumed and lost.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        // Never null here: waitFor fails the test before the lambda ever returns true without a
        // match.
        return found[0];
    }

    /** The next activity this one started for a result with this action, waiting for it. */
    protected static ShadowActivity.IntentForResult waitForStartedForResult(Activity activity, String action) throws InterruptedException {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult next;
            // Same drain for results, matched by action. Unmatched entries are dropped.
            while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                if (action.equals(next.intent.getAction())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * What the system does when the user applies the live wallpaper the chooser shows: it becomes
     * the running wallpaper and the chooser returns.
     */
    protected static void applyLiveWallpaper(Activity activity, ShadowActivity.IntentForResult chooser) throws Exception {
        ComponentName service = chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        // setWallpaperComponent requires this permission, so it is granted to the app first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(activity).setWallpaperComponent(service);
        // Delivers RESULT_OK to the activity's onActivityResult, as the chooser would on return.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
    }

    /** One page of a sub-column, as the classification tab gets it and hands it to the details. */
    protected static ArrayList<Model3dBean> subColumn(int columnsId) {
        // A blocking call to the stub server on the test thread. Only the observable's first
        // emission is used.
        HttpResponseModel<ClassRightBean> answer = RetrofitManager.getInstance().getApiService(ApisInterface.class)
                .loadM3dByTypeId(columnsId, 1, 20).toBlocking().first();
        // Copied into an ArrayList, the type the detail screens' list extra takes.
        return new ArrayList<>(answer.getData().getContent());
    }
}
