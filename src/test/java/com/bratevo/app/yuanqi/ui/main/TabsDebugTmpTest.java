package com.bratevo.app.yuanqi.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bratevo.app.common.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.umeng"})
public class TabsDebugTmpTest {
    @Test
    public void debug() throws Exception {
        ShadowLog.stream = System.out;
        BaseApp.application = RuntimeEnvironment.getApplication();
        StubServer server = new StubServer();
        server.start(0);
        int port;
        try (ServerSocket socket = new ServerSocket(0)) { port = socket.getLocalPort(); }
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + port);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        for (int i = 0; i < 60; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20); }
        System.out.println("DBG toasts " + ShadowToast.shownToastCount() + " latest " + ShadowToast.getTextOfLatestToast());
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + server.getPort());
        MainActivity main2 = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        for (int i = 0; i < 60; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20); }
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) System.out.println("DBG dialog " + d.getClass() + " owner " + d.getOwnerActivity() + " showing " + d.isShowing());
        ClassificationFragment cls = null;
        for (Fragment f : main2.getSupportFragmentManager().getFragments()) if (f instanceof ClassificationFragment) cls = (ClassificationFragment) f;
        System.out.println("DBG state " + cls.refreshLayout.getState() + " right " + cls.rightClassificationFingerAdapter.getData().size());
        boolean r = cls.refreshLayout.autoLoadMore();
        System.out.println("DBG autoLoadMore " + r + " state " + cls.refreshLayout.getState());
        for (int i = 0; i < 60; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20); }
        System.out.println("DBG state " + cls.refreshLayout.getState() + " right " + cls.rightClassificationFingerAdapter.getData().size() + " toast " + ShadowToast.getTextOfLatestToast());
        BeanFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof BeanFragment) home = (BeanFragment) f;
        System.out.println("DBG home state " + home.refreshLayout.getState() + " finger " + home.newsFingerAdapter.getData().size());
        home.refreshLayout.autoRefresh();
        for (int i = 0; i < 60; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20); }
        System.out.println("DBG home state " + home.refreshLayout.getState() + " finger " + home.newsFingerAdapter.getData().size() + " toast " + ShadowToast.getTextOfLatestToast());
        server.stop();
    }
}
