/*
 * Walks the app's launch chain the way a device would start it. It starts StubServer on a free
 * port, points yuanqi.server at it, and gives the device an ANDROID_ID. Then it loops: it builds
 * the activity named by the current intent, lets the main looper run for up to 4 s, prints and
 * screenshots the screen, and takes the next activity it started. The loop ends at the first
 * screen that is still open, when no further activity was started, or after five screens. Finished
 * screens are destroyed before the next one is launched. The finally block clears the property and
 * stops the server on every path.
 */
package com.bratevo.app.yuanqi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import server.StubServer;

/**
 * The start command: runs the app under Robolectric against the stub server from stubs/server, from
 * its launcher (YuanQiApp, SplashActivity, then MainActivity), and prints each screen with its
 * texts, saving a screenshot of it in target/. Run by name only:
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        // Port 0 picks a free port, which getPort reports for the property and the printout.
        server.start(0);
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + server.getPort());
        System.out.println("Stub API server on http://127.0.0.1:" + server.getPort());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // the device's id, which the login sends (the host has none)
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
            System.out.println("Application: " + app.getClass().getName());

            // The launcher intent from the manifest; if there is none the loop never runs and
            // "nothing" is printed.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            // At most five screens, so a chain of screens that keep finishing and starting others
            // still ends.
            for (int n = 1; intent != null && n <= 5; n++) {
                ActivityController<? extends Activity> controller = launch(intent);
                screen = controller.get();
                run(screen, 4000);
                show(screen, n);
                // Takes the intent this screen started, such as the splash opening the main
                // screen; null ends the loop.
                intent = shadowOf(app).getNextStartedActivity();
                // A screen that is still open is the one left showing, so it is kept. A finished
                // one, like a splash, is torn down and the next is launched.
                if (!screen.isFinishing()) {
                    break;
                }
                controller.pause().stop().destroy();
            }
            System.out.println("Showing: " + (screen == null ? "nothing" : screen.getClass().getSimpleName()));
        } finally {
            System.clearProperty("yuanqi.server");
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        // The intent must name its component explicitly, because the class is loaded by that name.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Starting " + cls.getSimpleName());
        // setup takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Lets the app run: the main looper's clock goes on in steps while the network answers. */
    private static void run(Activity screen, long millis) throws InterruptedException {
        // 4000 ms in 50 ms steps is up to 80 steps. Each advances the looper clock by 50 ms, then
        // sleeps 20 ms of real time so network threads can answer. It stops early once the screen
        // finishes.
        for (long t = 0; t < millis && !screen.isFinishing(); t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Runs whatever is already due without moving the clock any further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(Activity screen, int n) throws Exception {
        System.out.println("== Screen " + n + ": " + screen.getClass().getSimpleName()
                + (screen.isFinishing() ? " (finished)" : ""));
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // A root with no size is skipped, since a bitmap cannot be created with zero width or
        // height.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // Real pixels come from the NATIVE graphics mode set on the class.
            root.draw(new Canvas(bitmap));
            File dir = new File("target");
            dir.mkdirs();
            // Named by step and class, e.g. start-1-SplashActivity.png.
            File file = new File(dir, "start-" + n + "-" + screen.getClass().getSimpleName() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot: " + file.getAbsolutePath());
        }
    }

    /** Prints the texts of the TextViews on screen (not those hidden or on a page scrolled off). */
    private static void printTexts(View view) {
        // getGlobalVisibleRect is false for a view lying wholly off screen, so that view's whole
        // subtree is skipped along with hidden ones.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out of the printout.
            if (text != null && text.length() > 0) {
                System.out.println("   text: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
