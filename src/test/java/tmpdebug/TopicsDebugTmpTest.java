package tmpdebug;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratevo.app.common.BaseApp;
import com.bratevo.app.yuanqi.mvp.presenter.SpecialPresenter;
import com.bratevo.app.yuanqi.mvp.view.SpecialView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TopicsDebugTmpTest {
    @Test
    public void t() throws Exception {
        BaseApp.application = RuntimeEnvironment.getApplication();
        StubServer server = new StubServer();
        server.start(0);
        SpecialPresenter p = new SpecialPresenter();
        p.attachView((SpecialView) Proxy.newProxyInstance(SpecialView.class.getClassLoader(), new Class<?>[]{SpecialView.class}, (o, m, a) -> {
            System.out.println("DEBUGCALL " + m.getName() + " on " + Thread.currentThread().getName() + " " + java.util.Arrays.toString(a));
            if (m.getName().equals("showDownloadFailed")) android.widget.Toast.makeText(RuntimeEnvironment.getApplication(), "x", 0).show();
            return null;
        }));
        p.downloadFile(9, 3, "http://127.0.0.1:" + server.getPort() + "/media/nothere.png");
        for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20); }
        server.stop();
    }
}
