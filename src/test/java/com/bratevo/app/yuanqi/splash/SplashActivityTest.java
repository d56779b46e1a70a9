/*
 * Launches SplashActivity under Robolectric against a StubServer. It checks what the splash stores
 * in the "yuanqi_sp" preferences and which activity it starts next. setUp starts the server,
 * points "yuanqi.server" at it and writes a device id into the secure settings. runSplash builds
 * the activity and uses waitFor to advance the main looper until the activity is finishing.
 * nextStarted then takes the intent it launched.
 */
package com.bratevo.app.yuanqi.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import com.bratevo.app.yuanqi.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The splash as the launcher starts it, against the stub server: the global ad config, the login,
 * the server down, and back=false.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StubServer server;
    private SharedPreferences sp;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start(0);
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + server.getPort());
        // The same preferences file the splash writes; the tests read adToggle and app_user_id_new
        // through it.
        sp = RuntimeEnvironment.getApplication().getSharedPreferences("yuanqi_sp", Context.MODE_PRIVATE);
        // the device's id, which the login sends (the host has none)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @After
    public void tearDown() {
        System.clearProperty("yuanqi.server");
        server.stop();
    }

    /** Runs the main looper, letting its clock go on, until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // 500 rounds of 20 ms sleep make up the 10 s. Each round also moves the looper's clock 50
        // ms, so delayed messages fire while network threads get real time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            looper.idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a timeout fails with "timed out" instead of letting
        // the caller read a half-done state.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Starts the splash with this intent and waits until it has finished. */
    private SplashActivity runSplash(Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start and resume.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        waitFor(splash::isFinishing);
        return splash;
    }

    private Intent nextStarted() {
        // getNextStartedActivity consumes the intent, so a second call returns the following one
        // or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void storesGlobalAdConfigAndUserIdAndReachesMain() throws Exception {
        // Both values of the server's globalAd setting run in one test. Clearing the preferences
        // each round stops the first round's adToggle and user id from satisfying the second
        // round's wait.
        for (boolean ads : new boolean[]{true, false}) {
            server.setSetting("globalAd", ads);
            sp.edit().clear().commit();
            runSplash(new Intent());
            // both answers arrive; the first one leads on to the main screen
            waitFor(() -> sp.contains("adToggle") && sp.getInt("app_user_id_new", 0) != 0);
            // The default !ads is the opposite of the expected value, so this passes only if
            // adToggle was actually stored.
            assertEquals(ads, sp.getBoolean("adToggle", !ads));
            assertEquals(1001, sp.getInt("app_user_id_new", 0));
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void serverDownStillReachesMain() throws Exception {
        int port;
        // Opening and closing a socket on port 0 gives a port with nothing listening, so the
        // splash's requests to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + port);
        runSplash(new Intent());
        // With default true, this passes only if the splash stored adToggle as false when it could
        // not reach the server.
        assertFalse(sp.getBoolean("adToggle", true));
        assertEquals(0, sp.getInt("app_user_id_new", 0));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backFalseClosesWithoutMain() throws Exception {
        runSplash(new Intent().putExtra("back", false));
        // With back set to false, the splash finishes and queues no intent at all.
        assertNull(nextStarted());
    }
}
