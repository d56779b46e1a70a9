package com.bratevo.app.yuanqi.ui.lock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DetailSmokeTmpTest {
    @Test
    public void smoke() throws Exception {
        StubServer server = new StubServer();
        server.start(0);
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + server.getPort());
        try {
            NewRollIconActivity a = Robolectric.buildActivity(NewRollIconActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), NewRollIconActivity.class).putExtra("id", 4).putExtra("name", "x")).setup().get();
            for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20); }
            System.out.println("ROLL children " + a.collisionView.getChildCount() + " wall " + a.recyclerViewBg.getAdapter().getItemCount());
            NewFingerDetailActivity f = Robolectric.buildActivity(NewFingerDetailActivity.class,
                    new Intent().putExtra("id", 1).putExtra("name", "x")).setup().get();
            for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20); }
            System.out.println("FINGER wall " + f.recyclerViewBg.getAdapter().getItemCount());
            SetSuccessfulActivity s = Robolectric.buildActivity(SetSuccessfulActivity.class, new Intent().putExtra("type", 1)).setup().get();
            for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20); }
            System.out.println("SET " + s.magicName.getText() + " " + s.mGuessLikeBean);
        } finally {
            server.stop();
        }
    }
}
