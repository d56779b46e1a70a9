/*
 * Drives each presenter against a local StubServer and checks the view callbacks it makes. setUp
 * starts the server on a port it picks and points the "yuanqi.server" system property at it.
 * tearDown clears that property and stops the server. attach wraps a view interface in a dynamic
 * proxy that appends every callback to the shared calls list. next pumps the Robolectric main
 * looper until it can take the oldest entry off that list, so each test calls a presenter method
 * and then reads its callbacks in arrival order.
 */
package com.bratevo.app.yuanqi.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratevo.app.common.BaseApp;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.PageResponse;
import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.common.mvp.BasePresenter;
import com.bratevo.app.common.utils.file.FileUtils;
import com.bratevo.app.jmecore.j3d.JME3DCore;
import com.bratevo.app.yuanqi.http.Model3dAction;
import com.bratevo.app.yuanqi.mvp.view.BeanFragView;
import com.bratevo.app.yuanqi.mvp.view.ClassificationView;
import com.bratevo.app.yuanqi.mvp.view.FingerDetailView;
import com.bratevo.app.yuanqi.mvp.view.JME2DView;
import com.bratevo.app.yuanqi.mvp.view.WeightIconView;
import com.bratevo.app.yuanqi.mvp.view.WeightView;
import com.bratevo.app.yuanqi.ui.bean.BeanEntityBean;
import com.bratevo.app.yuanqi.ui.bean.WallPaperPreviewBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

/**
 * The presenters against the stub API server (stubs/server) through RetrofitManager: each view
 * callback they make is recorded as its method name and arguments.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentersServerTest {

    private StubServer server;
    /**
     * Shared by the proxy handler, weightListModel's callback and next; every access locks the
     * list itself, so adds from any thread never interleave with the test's removals.
     */
    private final List<Object[]> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Set before any presenter is built, so code that reads BaseApp.application gets the
        // Robolectric test application.
        BaseApp.application = RuntimeEnvironment.getApplication();
        server = new StubServer();
        // With 0 passed, the base URL on the next line is built from getPort after start rather
        // than from a fixed number.
        server.start(0);
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        // Cleared so the property does not outlive this test's server.
        System.clearProperty("yuanqi.server");
        server.stop();
    }

    /** A view of that type whose every callback is recorded as {name, args...}. */
    @SuppressWarnings("unchecked")
    private <V> V attach(BasePresenter<V> presenter, Class<V> view) {
        // For a call like loadBeanListSuccess(bean, true) the entry is {"loadBeanListSuccess",
        // bean, true}. A callback with no arguments has args null and gives a one-element entry.
        // The handler returns null for every method.
        V proxy = (V) Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view}, (p, method, args) -> {
            List<Object> call = new ArrayList<>();
            call.add(method.getName());
            if (args != null) {
                call.addAll(Arrays.asList(args));
            }
            synchronized (calls) {
                calls.add(call.toArray());
            }
            return null;
        });
        presenter.attachView(proxy);
        return proxy;
    }

    /** Waits (running the main looper) for the next recorded callback. */
    private Object[] next() throws InterruptedException {
        // The loop idles the main looper first so that callbacks posted there run. It then checks
        // the list and sleeps 10 ms to let background requests progress, all within a 10-second
        // deadline.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (calls) {
                if (!calls.isEmpty()) {
                    // Removing index 0 keeps arrival order, so two calls in a row return the first
                    // callback and then the second.
                    return calls.remove(0);
                }
            }
            Thread.sleep(10);
        }
        // Reached only when no callback arrived within ten seconds.
        throw new AssertionError("no view callback");
    }

    @Test
    public void beanDataFillsTheEntityAndHandsBackTheRefreshFlag() throws Exception {
        BeanFragPresenter presenter = new BeanFragPresenter();
        attach(presenter, BeanFragView.class);

        // The true passed here is expected back as the callback's third element, call[2].
        presenter.loadBeanData(true);

        Object[] call = next();
        assertEquals("loadBeanListSuccess", call[0]);
        BeanEntityBean bean = (BeanEntityBean) call[1];
        assertEquals(5, bean.getSpecial().size());
        assertEquals("重力专题", bean.getRecommend().getName());
        assertEquals(9, bean.getWallpaper().size());
        // The entry keyed "rollList" in getNewest holds a list whose first item has id 9.
        assertEquals(9, bean.getNewest().get("rollList").get(0).getId());
        assertEquals(Boolean.TRUE, call[2]);
    }

    @Test
    public void classificationPagesASubColumnAndReportsThePageCount() throws Exception {
        ClassificationPresenter presenter = new ClassificationPresenter();
        attach(presenter, ClassificationView.class);

        // The callback echoes 31 as call[1] and returns the models 12 and 13 in call[2]. It
        // carries 2 and 3 in call[3] and call[4], and the test name reads the 3 as the page count.
        presenter.loadClassificationElement(31, 2, 2, 2);

        Object[] call = next();
        assertEquals("loadDataM3dSuccess", call[0]);
        assertEquals(31, call[1]);
        List<?> items = (List<?>) call[2];
        assertEquals(12, ((Model3dBean) items.get(0)).getId());
        assertEquals(13, ((Model3dBean) items.get(1)).getId());
        assertEquals(2, call[3]);
        assertEquals(3, call[4]);
    }

    @Test
    public void modelDownloadsLandUnderTheNamesTheSceneLoads() throws Exception {
        ClassificationPresenter presenter = new ClassificationPresenter();
        attach(presenter, ClassificationView.class);
        presenter.loadClassificationElement(21, 1, 10, 0);
        // next()[2] is the list argument of loadDataM3dSuccess, and the first model of column 21
        // must be id 7.
        List<?> models = (List<?>) next()[2];
        Model3dBean model = (Model3dBean) models.get(0);
        assertEquals(7, model.getId());
        String bgUrl = null;
        // Resource type 2 is taken as the background. If several match, the last one wins; if none
        // match, bgUrl stays null.
        for (Tp3dModelResource resource : model.getTp3dModelResourceList()) {
            if (resource.getType() == 2) {
                bgUrl = resource.getUrl();
            }
        }

        // The same URL is downloaded twice. The three-argument call saves under the background
        // name. The four-argument call, with index 1 and type 3, saves as model_7_cz_1.jpg, so the
        // index goes into the file name.
        presenter.downloadFile(7, 2, bgUrl);
        Object[] call = next();
        presenter.downloadFile(7, 1, 3, bgUrl);
        Object[] indexed = next();

        assertEquals("showDownloadSuccess", call[0]);
        assertEquals(2, call[1]);
        File file = (File) call[2];
        // The model is set on the shared core only so that getBackgroundImageName yields the name
        // the scene will look for, which is then compared with the saved file's name.
        JME3DCore.sharedCore().setModel3d(model);
        assertEquals(JME3DCore.sharedCore().getBackgroundImageName(), file.getName());
        assertEquals(FileUtils.getYuanQiModelDir(), file.getParentFile());
        // A non-empty file shows that bytes were actually written.
        assertTrue(file.length() > 0);
        assertEquals("model_7_cz_1.jpg", ((File) indexed[2]).getName());
    }

    @Test
    public void aLockedBackgroundReadsUnlockedAfterTheLock() throws Exception {
        JME2DPresenter presenter = new JME2DPresenter();
        attach(presenter, JME2DView.class);

        presenter.wallPaperPreview("iconPreviewWeight");
        // Index 1 of the list callback's data is background 302, and it starts locked (1). After
        // wallpaperLock(302) succeeds, a fresh load reports 0, so the lock state persists on the
        // server between requests.
        assertEquals(1, ((WallPaperPreviewBean) ((List<?>) next()[1]).get(1)).getLocked());
        presenter.wallpaperLock(302);
        assertEquals("iconPaperLockSuccess", next()[0]);
        presenter.wallPaperPreview("iconPreviewWeight");

        WallPaperPreviewBean background = (WallPaperPreviewBean) ((List<?>) next()[1]).get(1);
        assertEquals(302, background.getId());
        assertEquals(0, background.getLocked());
    }

    @Test
    public void aLockedModelReadsUnlockedAfterTheLock() throws Exception {
        WeightIconPresenter presenter = new WeightIconPresenter();
        attach(presenter, WeightIconView.class);

        // weightListModel reads straight through Model3dAction, so the values before and after
        // come from the server's data, not from the presenter.
        assertEquals(1, weightListModel(8).getLocked());
        presenter.wallpaperLock(8);
        assertEquals("iconPaperLockSuccess", next()[0]);
        assertEquals(0, weightListModel(8).getLocked());
    }

    /** The model with this id in the list the weight-icon screen loads. */
    private Model3dBean weightListModel(int id) throws InterruptedException {
        // The callback stores the response as a one-element entry, so next()[0] is the
        // PageResponse itself rather than a method name; error is ignored.
        Model3dAction.model3dList(1, 30, 1, (response, error) -> {
            synchronized (calls) {
                calls.add(new Object[]{response});
            }
        });
        for (Model3dBean model : ((PageResponse) next()[0]).getContent()) {
            if (model.getId() == id) {
                return model;
            }
        }
        // A model that is not on the loaded page ends the test here instead of returning null.
        throw new AssertionError("no model " + id);
    }

    @Test
    public void aDownloadedStyleComesBackWithItsListPosition() throws Exception {
        WeightPresenter presenter = new WeightPresenter();
        attach(presenter, WeightView.class);

        // The position 5 comes back unchanged as call[1] of showDownloadSuccess.
        presenter.downloadImage("http://127.0.0.1:" + server.getPort() + "/media/el1.png", 5);

        Object[] call = next();
        assertEquals("showDownloadSuccess", call[0]);
        assertEquals(5, call[1]);
    }

    @Test
    public void anUnknownIdReachesTheFailureCallback() throws Exception {
        FingerDetailPresenter presenter = new FingerDetailPresenter();
        attach(presenter, FingerDetailView.class);

        // Id 99 has no entry on the server, and the failure callback carries the server's message
        // text as call[1].
        presenter.loadFingerData(99);

        Object[] call = next();
        assertEquals("loadFingerFail", call[0]);
        assertEquals("no entry 99 in items", call[1]);
    }

    @Test
    public void theAdShowsByTheServersRate() throws Exception {
        FingerDetailPresenter presenter = new FingerDetailPresenter();
        attach(presenter, FingerDetailView.class);

        // The first load runs at the server's default rate and yields true. After
        // setSetting("adRate", 0) the second load yields false. call[2] is the ad platform string
        // passed along.
        presenter.loadAdConfig();
        Object[] always = next();
        server.setSetting("adRate", 0);
        presenter.loadAdConfig();
        Object[] never = next();

        assertEquals("splashAdDialogShow", always[0]);
        assertTrue((Boolean) always[1]);
        assertEquals("chuanshanjia", always[2]);
        assertFalse((Boolean) never[1]);
    }
}
