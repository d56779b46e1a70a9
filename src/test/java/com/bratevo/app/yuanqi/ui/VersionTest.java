package com.bratevo.app.yuanqi.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bratevo.app.common.BaseApp;
import com.bratevo.app.common.utils.file.FileUtils;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.presenter.BeanFragPresenter;
import com.bratevo.app.yuanqi.mvp.view.BeanFragView;
import com.bratevo.app.yuanqi.ui.bean.BeanEntityBean;
import com.bratevo.app.yuanqi.ui.bean.HomeBannerBean;
import com.bratevo.app.yuanqi.ui.bean.VersionBean;
import com.bratevo.app.yuanqi.ui.main.MainActivity;
import com.bratevo.app.yuanqi.widget.dialog.DialogVersion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The version check against the stub server, with DialogVersion driven as the home tab drives it,
 * and the version page opened from the main screen's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        BaseApp.application = RuntimeEnvironment.getApplication();
        server = new StubServer();
        server.start(0);
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty("yuanqi.server");
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            looper.idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The home tab's version handling (BeanFragment's versionUpdate / showVersionDialog / download callbacks). */
    private static class HomeVersionView implements BeanFragView {
        final Activity activity;
        final BeanFragPresenter presenter;
        DialogVersion dialogVersion;
        int preProgress;

        HomeVersionView(Activity activity, BeanFragPresenter presenter) {
            this.activity = activity;
            this.presenter = presenter;
        }

        @Override
        public void versionUpdate(VersionBean bu) {
            if (bu.getIsUpdate() == 2) {
                return;
            }
            showVersionDialog(bu, false);
        }

        private void showVersionDialog(VersionBean bu, boolean load) {
            if (dialogVersion == null) {
                dialogVersion = new DialogVersion(activity);
            }
            if (bu != null)
                dialogVersion.setForceUpdate(bu.getIsUpdate() == 1);
            dialogVersion.setUi(load);
            if (load) {
                dialogVersion.setTitle("版本更新中，请稍后…");
            } else {
                dialogVersion.setAppVersion(bu.getVersion());
                dialogVersion.setVersionContent(bu.getUpdateContent());
            }
            dialogVersion.setOnDialogConfirmListener((view, type, dialog) -> {
                if (type == 1) {
                    presenter.downloadFile(bu.getUpdatePath());
                    dialogVersion.setUi(true);
                }
            });
            if (!dialogVersion.isShowing()) {
                dialogVersion.show();
            }
        }

        @Override
        public void showDownloadLoading(long progress) {
            activity.runOnUiThread(() -> {
                if (dialogVersion == null) return;
                showVersionDialog(null, true);
                if (preProgress < (int) progress) {
                    dialogVersion.setUpdateProgress((int) progress);
                }
                preProgress = (int) progress;
            });
        }

        @Override
        public void showDownloadSuccess(File file) {
            activity.runOnUiThread(() -> {
                presenter.setDownloadFile(file);
                FileUtils.installApk(file);
                dialogVersion.dismiss();
            });
        }

        @Override
        public void showDownloadError(String message) {
        }

        @Override
        public void versionUpdateFail(int code, String msg) {
        }

        @Override
        public void versionUpdatePush(boolean isPush) {
        }

        @Override
        public void loadBannerListSuccess(List<HomeBannerBean> beans) {
        }

        @Override
        public void loadBannerListFail(String errorMsg) {
        }

        @Override
        public void loadBeanListSuccess(BeanEntityBean beanEntity, boolean isLoadMore) {
        }

        @Override
        public void loadBeanListFail(String errorMsg) {
        }

        @Override
        public void homeAdDialogShow() {
        }

        @Override
        public void homeAdDialogFail(int code, String msg) {
        }

        @Override
        public void onGetBannerSuccess(List<HomeBannerBean> beans) {
        }

        @Override
        public void onGetBannerFail(String message) {
        }

        @Override
        public void showDownloadSuccess(int position, File file) {
        }

        @Override
        public void showDownloadFailed(int position, String msg) {
        }
    }

    @Test
    public void versionDialogDownloadsTheServersApkAndAsksToInstallIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BeanFragPresenter presenter = new BeanFragPresenter();
        HomeVersionView view = new HomeVersionView(activity, presenter);
        presenter.attachView(view);

        presenter.updateVersion(false);
        waitFor(() -> view.dialogVersion != null && view.dialogVersion.isShowing());
        assertEquals("1.4.0", ((TextView) view.dialogVersion.findViewById(R.id.tvVersion)).getText().toString());
        assertTrue(((TextView) view.dialogVersion.findViewById(R.id.tvContent)).getText().toString().contains("修复已知问题"));

        view.dialogVersion.findViewById(R.id.tvNowUpdate).performClick();
        waitFor(() -> !view.dialogVersion.isShowing());

        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("yuanqi-update.apk"));
        assertEquals(100, view.preProgress);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/media/yuanqi-update.apk")),
                Files.readAllBytes(new File(FileUtils.getYuanQiStyleDir(), "yuanqi-update.apk").toPath()));
    }

    @Test
    public void versionPageOpensFromTheMenuAndShowsTheVersion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvVersion).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VersionInfoActivity.class.getName(), intent.getComponent().getClassName());

        VersionInfoActivity page = Robolectric.buildActivity(VersionInfoActivity.class, intent).setup().get();
        assertEquals("1.3.3", ((TextView) page.findViewById(R.id.tvVersion)).getText().toString());
        page.findViewById(R.id.ivBack).performClick();
        assertTrue(page.isFinishing());
    }
}
