/*
 * Drives the version entry of MainActivity's menu and the VersionInfoActivity it starts, with a
 * StubServer supplying the backend. setUp points the app at the server through the yuanqi.server
 * system property before any activity is built. tearDown clears the property and stops the server
 * so later tests do not inherit the address.
 */
package com.bratevo.app.yuanqi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bratevo.app.common.BaseApp;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * The version page opened from the main screen's menu, against the stub server (the home tab's
 * version check is in MainTabsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class VersionTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // BaseApp.application is a static field, assigned here before any screen is built.
        BaseApp.application = RuntimeEnvironment.getApplication();
        server = new StubServer();
        server.start(0);
        // The URL uses whatever port getPort() reports after start(0).
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty("yuanqi.server");
        server.stop();
    }

    @Test
    public void versionPageOpensFromTheMenuAndShowsTheVersion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvVersion).performClick();
        // The click only records the started intent under Robolectric, so the version page is
        // built from that intent by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VersionInfoActivity.class.getName(), intent.getComponent().getClassName());

        VersionInfoActivity page = Robolectric.buildActivity(VersionInfoActivity.class, intent).setup().get();
        // The page must show 1.3.3 as the version.
        assertEquals("1.3.3", ((TextView) page.findViewById(R.id.tvVersion)).getText().toString());
        page.findViewById(R.id.ivBack).performClick();
        assertTrue(page.isFinishing());
    }
}
