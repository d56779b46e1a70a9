/*
 * Starts MainActivity under Robolectric against a StubServer on a free port, which the
 * yuanqi.server property makes known to the app. It checks the home tab (BeanFragment) and the
 * classification tab (ClassificationFragment): what they show from the catalog, which screen each
 * tap starts and with which extras, the version and ad dialogs, the cache fallback, paging, and
 * model downloads. restartWithCatalog and the media-copy test swap in a server on edited content
 * before the activity starts. Helpers poll with waitFor, wait out the app's wall-clock guards with
 * pause and toastGuard, and take started intents from the activity's shadow one at a time.
 * tearDown clears the property, stops the server and empties FileProvider's static roots.
 */
package com.bratevo.app.yuanqi.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bratevo.app.common.BaseApp;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.utils.file.FileUtils;
import com.bratevo.app.jmecore.j3d.JME3DCore;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.ui.JME3DActivity;
import com.bratevo.app.yuanqi.ui.bean.BeanEntityBean;
import com.bratevo.app.yuanqi.ui.bean.LeftBean;
import com.bratevo.app.yuanqi.ui.lock.AvatarDetailsActivity;
import com.bratevo.app.yuanqi.ui.lock.NewFingerDetailActivity;
import com.bratevo.app.yuanqi.ui.lock.NewRollIconActivity;
import com.bratevo.app.yuanqi.ui.lock.SpecialActivity;
import com.bratevo.app.yuanqi.ui.lock.SpecialMoreActivity;
import com.bratevo.app.yuanqi.ui.lock.WallpaperDetailsActivity;
import com.bratevo.app.yuanqi.ui.service.FinerPaperService;
import com.bratevo.app.yuanqi.util.SPNetDataHelper;
import com.bratevo.app.yuanqi.widget.dialog.DialogVersion;
import com.lanvalio.library.view.CustomProgressDialog;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import server.StubServer;

/**
 * The home and classification tabs of the main screen, as the app starts it, against the stub
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * A fresh directory for each test, which holds the edited or trimmed server root when a test
     * builds one.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Replaced by start, so tearDown stops the latest server.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // App code reads its context from this static field, so it is set before MainActivity is
        // built.
        BaseApp.application = RuntimeEnvironment.getApplication();
        // the user grants file access when a tap asks for it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        start(new StubServer());
    }

    private void start(StubServer stub) throws Exception {
        server = stub;
        // Port 0 lets the OS pick a free port, which is read back for the property.
        server.start(0);
        // Set before any activity is built, so the first request already goes to this server.
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + server.getPort());
    }

    /** Restarts the server on a copy of the catalog that edit changes, with the same media. */
    private void restartWithCatalog(UnaryOperator<String> edit) throws Exception {
        // The old server is stopped before its replacement starts on the edited root.
        server.stop();
        // newFolder throws if the folder already exists, so a test can call restartWithCatalog
        // only once.
        Path dir = tmp.newFolder("edited").toPath();
        String catalog = new String(Files.readAllBytes(Paths.get("stubs/server/catalog.json")), StandardCharsets.UTF_8);
        // Only the catalog text passes through edit; if the searched text is not found, replace
        // returns it unchanged and the test's later checks fail.
        Files.write(dir.resolve("catalog.json"), edit.apply(catalog).getBytes(StandardCharsets.UTF_8));
        // A symbolic link shares the stub media instead of copying it, so the edited server serves
        // the same files.
        Files.createSymbolicLink(dir.resolve("media"), Paths.get("stubs/server/media").toAbsolutePath());
        start(new StubServer(dir));
    }

    @After
    public void tearDown() throws Exception {
        // Cleared before the stop, so the property never names a stopped server.
        System.clearProperty("yuanqi.server");
        server.stop();
        // Runs after every test, so the next test's FileProvider resolves against its own
        // directories.
        clearFileProviderRoots();
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, which would still hold an
     * earlier test's temporary directories.
     */
    private static void clearFileProviderRoots() throws Exception {
        // sCache is a private static field, so it is reached by reflection and read with
        // get(null), with no instance needed.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Up to 500 rounds, each running 50 ms of main-looper time plus a 20 ms sleep so network
     * threads can post back; at worst about 10 s of wall time, after which the assert fails with
     * "timed out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            looper.idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits past the lists' one-second tap guard (it reads the wall clock). */
    private static void pause() throws InterruptedException {
        // 1100 ms clears the one-second guard with 100 ms to spare; idle then runs whatever became
        // due on the main looper.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits past the app's toast helper's 1.5 s guard (wall clock), so the next toast shows. */
    private static void toastGuard() throws InterruptedException {
        // 1600 ms is just over the 1.5 s guard.
        Thread.sleep(1600);
    }

    private static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class, intentForMain()).setup().get();
    }

    private static Intent intentForMain() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    /** The main screen once the home tab has the server's data. */
    private static MainActivity startMainLoaded() throws InterruptedException {
        // setup() has run the full lifecycle, but the data arrives asynchronously.
        MainActivity main = startMain();
        BeanFragment home = tab(main, BeanFragment.class);
        // Loaded means the portrait and newest-finger lists have reached the stub catalog's sizes,
        // 4 and 3.
        waitFor(() -> home.portraitAdapter.getData().size() == 4 && home.newsFingerAdapter.getData().size() == 3);
        return main;
    }

    /**
     * The cast cannot fail, because isInstance checked it first; the annotation only silences the
     * generic warning.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        // Returns the first matching fragment the manager holds; if that kind is not attached yet,
        // the test fails with an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Intent nextStarted(MainActivity main) {
        // Removes the intent from the shadow's queue and returns null if none was started, which
        // the assertNull checks rely on.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The next screen the main screen starts, once it does. */
    private static Intent started(MainActivity main) throws InterruptedException {
        // peekNextStartedActivity does not consume the intent, so nextStarted can still take it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return nextStarted(main);
    }

    /**
     * Does not wait for a start: it suits taps that start a screen at once or only switch tabs,
     * and it returns null otherwise.
     */
    private static Intent tap(MainActivity main, int id) throws InterruptedException {
        pause();
        main.findViewById(id).performClick();
        // Runs what the click posted, so a start posted to the main looper is already recorded.
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted(main);
    }

    private static void tapItem(RecyclerView list, int position) throws InterruptedException {
        pause();
        // A holder exists only once layout has bound the row, so the scroll is followed by a wait
        // before the click.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        // Returns without waiting for a screen; callers follow it with started, since gravity
        // items start only after their downloads.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the banner's image at index (pager position index + 1: the loop's copy sits first). */
    private static Intent tapBanner(MainActivity main, BeanFragment home, int index) {
        // The banner's first child is its ViewPager.
        ViewPager pager = (ViewPager) home.banner.getChildAt(0);
        // Page index + 1 skips the loop's leading copy, so index 0 is pager item 1; without smooth
        // scrolling, one idle puts the page in place.
        pager.setCurrentItem(index + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the pager's scroll offset, so the
            // test searches for it instead of using child index + 1.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return nextStarted(main);
            }
        }
        throw new AssertionError("no banner page shown");
    }

    private static String url(View view) {
        // String.valueOf turns a missing tag into "null", so a later endsWith check fails as an
        // assertion instead of throwing a NullPointerException.
        return String.valueOf(view.getTag(R.id.image_url));
    }

    private static List<String> names(List<LeftBean> left) {
        return left.stream().map(LeftBean::getColumnName).collect(Collectors.toList());
    }

    private static List<Integer> ids(List<?> models) {
        // Each element is cast to Model3dBean, so a list of another type throws
        // ClassCastException.
        return models.stream().map(m -> ((Model3dBean) m).getId()).collect(Collectors.toList());
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        // The intent names a component, so the check compares class names.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void homeShowsTheServersBannersTopicsAndLists() throws Exception {
        MainActivity main = startMainLoaded();
        BeanFragment home = tab(main, BeanFragment.class);

        // five banners, the loop adding a copy at either end
        assertEquals(7, ((ViewPager) home.banner.getChildAt(0)).getAdapter().getCount());
        // Topic slot i shows topic(i + 1).png, so slots 0 to 4 map to topic1.png through
        // topic5.png.
        View[] topics = {home.specialImg1, home.specialImg2, home.specialImg3, home.specialImg4, home.specialImg5};
        for (int i = 0; i < topics.length; i++) {
            assertTrue(url(topics[i]).endsWith("/media/topic" + (i + 1) + ".png"));
        }
        assertEquals("重力专题", home.specialIntoTitle.getText().toString());
        assertEquals("三维与平面重力", home.specialIntoText.getText().toString());
        // the newest first, then the recommended lists
        assertEquals(List.of(3, 2, 1), ids(home.newsFingerAdapter.getData()));
        assertEquals(List.of(9, 8, 7, 6), ids(home.newsMagicAdapter.getData()));
        assertEquals(6, home.recommendMagicAdapter.getData().size());
        assertEquals(3, home.recommendFingerAdapter.getData().size());
        assertTrue(url(home.wallpaperImg8).endsWith("/media/wp9.png"));
        assertEquals(List.of(20, 21, 22, 23), ids(home.portraitAdapter.getData()));
        // kept for the next start
        assertEquals(4, SPNetDataHelper.getHomeData().getPortrait().size());
    }

    @Test
    public void cachedHomeShowsFirstAndAPullLoadsTheServersData() throws Exception {
        // Seeds the home cache with a single portrait, id 99, which differs from the server's ids
        // 20 to 23, so the source of the shown data is clear.
        Model3dBean cached = new Model3dBean();
        cached.setId(99);
        BeanEntityBean bean = new BeanEntityBean();
        bean.setPortrait(new ArrayList<>(Collections.singletonList(cached)));
        SPNetDataHelper.saveHomeData(bean);
        // the server cannot be reached at first
        int port;
        // A port is bound and released at once, so nothing listens there and every request to it
        // fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + port);

        MainActivity main = startMain();
        BeanFragment home = tab(main, BeanFragment.class);
        // One second of looper time lets the cached data show and the failed request end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(99), ids(home.portraitAdapter.getData()));
        // Only portraits were cached, so the other lists stay empty until the server answers.
        assertTrue(home.newsFingerAdapter.getData().isEmpty());

        // reachable again: the user pulls the list down
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + server.getPort());
        // Waits past the toast guard, so any toast from the failed start cannot hold back the
        // refresh's success toast.
        toastGuard();
        // autoRefresh fires the pull-to-refresh listener as a user's pull would.
        home.refreshLayout.autoRefresh();
        waitFor(() -> "刷新成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(20, 21, 22, 23), ids(home.portraitAdapter.getData()));
        assertEquals(List.of(3, 2, 1), ids(home.newsFingerAdapter.getData()));
        assertEquals("重力专题", home.specialIntoTitle.getText().toString());
    }

    @Test
    public void homeAdDialogShowsByTheServersAdRate() throws Exception {
        // Each round starts another MainActivity and the shown-dialog list keeps growing; rate 0
        // goes first, so its round adds no ad dialog and the count of exactly 1 at rate 100 is not
        // inflated.
        for (int rate : new int[]{0, 100}) {
            // Changes the setting on the running server, so the next start reads the new rate.
            server.setSetting("adRate", rate);
            startMainLoaded();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // the ad stand-in shows its ad in a plain dialog
            long ads = ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d.getClass() == Dialog.class && d.isShowing()).count();
            assertEquals("rate " + rate, rate == 100 ? 1 : 0, ads);
        }
    }

    @Test
    public void homeVersionCheckOffersTheServersApkAndInstallsIt() throws Exception {
        // Also cleared at the start, since tearDown here does not cover tests of other classes
        // that ran earlier in the same JVM.
        clearFileProviderRoots();
        MainActivity main = startMain();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DialogVersion && d.isShowing()));
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogVersion).findFirst().get();
        assertEquals("1.4.0", ((TextView) dialog.findViewById(R.id.tvVersion)).getText().toString());

        // The update button starts the download; the dialog closes when the download is done, so
        // the test waits on isShowing before reading the intent.
        dialog.findViewById(R.id.tvNowUpdate).performClick();
        waitFor(() -> !dialog.isShowing());

        Intent install = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data ends with the downloaded file's name.
        assertTrue(install.getData().toString().endsWith("yuanqi-update.apk"));
    }

    @Test
    public void aForcedUpdateOffersNoCancel() throws Exception {
        // Only the force flag changes; the rest of the catalog and the media stay the same.
        restartWithCatalog(c -> c.replace("\"force\": false", "\"force\": true"));
        startMain();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DialogVersion && d.isShowing()));
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogVersion).findFirst().get();
        // The cancel button keeps its space but is not shown.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.tvCancel).getVisibility());
    }

    @Test
    public void eachKindOfHomeItemOpensItsScreen() throws Exception {
        MainActivity main = startMainLoaded();
        BeanFragment home = tab(main, BeanFragment.class);

        // banners: a wallpaper, a finger item, a roll item, an avatar and a topic
        Intent intent = tapBanner(main, home, 0);
        assertScreen(WallpaperDetailsActivity.class, intent);
        assertEquals(0, intent.getIntExtra("wallpaper_choose_index", -1));
        assertEquals(1, ((List<?>) intent.getSerializableExtra("wallpaper")).size());
        assertTrue(intent.getStringExtra("wallpaper_choose").endsWith("/media/wp1.png"));
        intent = tapBanner(main, home, 1);
        assertScreen(NewFingerDetailActivity.class, intent);
        assertEquals(1, intent.getIntExtra("id", 0));
        intent = tapBanner(main, home, 2);
        assertScreen(NewRollIconActivity.class, intent);
        assertEquals(4, intent.getIntExtra("id", 0));
        intent = tapBanner(main, home, 3);
        assertScreen(AvatarDetailsActivity.class, intent);
        assertEquals(0, intent.getIntExtra("head_choose_index", -1));
        assertEquals(1, ((List<?>) intent.getSerializableExtra("head")).size());
        intent = tapBanner(main, home, 4);
        assertScreen(SpecialActivity.class, intent);
        assertEquals(1, intent.getIntExtra("special_choose", 0));
        assertEquals("星空专题", intent.getStringExtra("name"));

        // topics, the recommended topic and the topic list
        intent = tap(main, R.id.picture2_special);
        assertScreen(SpecialActivity.class, intent);
        assertEquals(2, intent.getIntExtra("special_choose", 0));
        intent = tap(main, R.id.special_into);
        assertScreen(SpecialActivity.class, intent);
        assertEquals(3, intent.getIntExtra("special_choose", 0));
        assertScreen(SpecialMoreActivity.class, tap(main, R.id.more_special));
        // Both the more button and the second topic row open the topic list.
        assertScreen(SpecialMoreActivity.class, tap(main, R.id.special_two2));

        // a wallpaper slot sends the list and the tapped index
        intent = tap(main, R.id.wallpaper_img3);
        assertScreen(WallpaperDetailsActivity.class, intent);
        assertEquals(3, intent.getIntExtra("wallpaper_choose_index", -1));
        assertEquals(9, ((List<?>) intent.getSerializableExtra("wallpaper")).size());
        assertTrue(intent.getStringExtra("wallpaper_choose").endsWith("/media/wp4.png"));

        // finger items (newest, recommended)
        tapItem(home.newsFingerRecyclerView, 0);
        intent = started(main);
        assertScreen(NewFingerDetailActivity.class, intent);
        assertEquals(3, intent.getIntExtra("id", 0));
        assertEquals("泡泡指尖", intent.getStringExtra("name"));
        tapItem(home.recommendFingerRecyclerView, 1);
        intent = started(main);
        assertScreen(NewFingerDetailActivity.class, intent);
        assertEquals(2, intent.getIntExtra("id", 0));

        // gravity items: a roll item opens its screen, a 3D model opens the viewer once its four
        // files (the first of its two textures twice) are downloaded
        tapItem(home.recommendMagicRecyclerView, 0);
        intent = started(main);
        assertScreen(NewRollIconActivity.class, intent);
        assertEquals(4, intent.getIntExtra("id", 0));
        assertEquals("图标翻滚", intent.getStringExtra("name"));
        // Position 1 of the newest gravity list (9, 8, 7, 6) is model 8.
        tapItem(home.newsMagicRecyclerView, 1);
        intent = started(main);
        assertScreen(JME3DActivity.class, intent);
        assertEquals(8, intent.getIntExtra("id", 0));
        assertEquals(8, JME3DCore.sharedCore().getModel3d().getId());
        for (String name : new String[]{"model_8_bg.jpg", "model_8_cz.jpg", "model_8_cz_0.jpg", "model_8_cz_1.jpg"}) {
            assertTrue(name, new File(FileUtils.getYuanQiModelDir(), name).isFile());
        }

        // an avatar sends the list and the tapped index
        tapItem(home.portraitRecyclerView, 1);
        intent = started(main);
        assertScreen(AvatarDetailsActivity.class, intent);
        assertEquals(1, intent.getIntExtra("head_choose_index", -1));
        assertEquals(4, ((List<?>) intent.getSerializableExtra("head")).size());
        assertTrue(intent.getStringExtra("head_choose").endsWith("/media/av2.png"));
    }

    @Test
    public void homeModelViewerWaitsForEveryFileItRequested() throws Exception {
        // a server missing model 8's second texture: three of its four downloads arrive
        server.stop();
        // Builds a server root from the catalog and every media file except tex3.jpg, so model 8's
        // fourth download fails.
        Path dir = tmp.newFolder("server").toPath();
        Files.copy(Paths.get("stubs/server/catalog.json"), dir.resolve("catalog.json"));
        Files.createDirectory(dir.resolve("media"));
        try (Stream<Path> media = Files.list(Paths.get("stubs/server/media"))) {
            for (Path file : (Iterable<Path>) media::iterator) {
                if (!file.getFileName().toString().equals("tex3.jpg")) {
                    Files.copy(file, dir.resolve("media").resolve(file.getFileName()));
                }
            }
        }
        start(new StubServer(dir));
        File modelDir = FileUtils.getYuanQiModelDir();
        MainActivity main = startMainLoaded();
        BeanFragment home = tab(main, BeanFragment.class);

        tapItem(home.newsMagicRecyclerView, 1);
        waitFor(() -> new File(modelDir, "model_8_bg.jpg").isFile() && new File(modelDir, "model_8_cz.jpg").isFile()
                && new File(modelDir, "model_8_cz_0.jpg").isFile());
        // Half a second more, so a screen started late would still be recorded before the null
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertNull(nextStarted(main));
    }

    @Test
    public void moreButtonsLandOnTheClassificationTabWithTheirTopTab() throws Exception {
        // Each row of buttons holds a home button id, the indicator line it should show on the
        // classification tab, and the left column names expected there.
        MainActivity main = startMainLoaded();
        ClassificationFragment cls = tab(main, ClassificationFragment.class);
        // The bubble view's second child holds the tab buttons: child 0 is home and child 1 is
        // classification.
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bubbleView)).getChildAt(1);
        Object[][] buttons = {
                {R.id.finger1, cls.fingerLine, List.of("炫彩", "萌趣")},
                {R.id.wallpaper_two1, cls.wallpaperLine, List.of("风景", "简约")},
                {R.id.portrait_image, cls.headLine, List.of("可爱", "个性")},
        };
        for (Object[] button : buttons) {
            // Returns to the home tab first, so each button's jump is seen starting from page 0.
            tabBar.getChildAt(0).performClick();
            assertEquals(0, ((ViewPager) main.findViewById(R.id.xy_bubble_tab_bar_view_pager)).getCurrentItem());

            // The result is ignored: these buttons switch tabs and start no screen.
            tap(main, (int) button[0]);

            assertEquals(1, ((ViewPager) main.findViewById(R.id.xy_bubble_tab_bar_view_pager)).getCurrentItem());
            assertEquals(View.VISIBLE, ((View) button[1]).getVisibility());
            // The left column names change only once the chosen tab's data arrives, so the test
            // waits for them.
            waitFor(() -> names(cls.leftClassificationAdapter.getData()).equals(button[2]));
        }
    }

    @Test
    public void skipFromWallpaperDetailsLandsOnTheClassificationTab() throws Exception {
        MainActivity main = startMainLoaded();
        ClassificationFragment cls = tab(main, ClassificationFragment.class);
        // the classification tab was last left on avatars
        cls.changeIndex(3);
        // The intent from the wallpaper slot is reused to build the details screen, since
        // Robolectric records started intents without launching them.
        Intent intent = tap(main, R.id.wallpaper_img);
        // the finger wallpaper is running: setting a wallpaper offers to go to its tab (tag 0)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        // With FinerPaperService set as the live wallpaper, setting a wallpaper opens the dialog
        // that offers the skip.
        WallpaperManager.getInstance(main).setWallpaperComponent(new ComponentName(main, FinerPaperService.class));
        WallpaperDetailsActivity details = Robolectric.buildActivity(WallpaperDetailsActivity.class, intent).setup().get();
        details.findViewById(R.id.choose_wallpaper).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_skip).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertScreen(MainActivity.class, shadowOf(details).getNextStartedActivity());
        // Checks the pager of the main screen that already exists, which must now show the
        // classification page.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.xy_bubble_tab_bar_view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, cls.fingerLine.getVisibility());
        waitFor(() -> names(cls.leftClassificationAdapter.getData()).equals(List.of("炫彩", "萌趣")));
    }

    @Test
    public void aTabAskedForBeforeTheClassificationViewExistsIsHandedOn() throws Exception {
        // Runs only create, so the classification fragment's views do not exist yet when
        // changeIndex(3) is called.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intentForMain()).create();
        MainActivity main = controller.get();
        main.changeIndex(3);
        // The rest of the lifecycle then builds the views, which must pick up the tab that was
        // asked for earlier.
        controller.start().postCreate(null).resume().visible();

        ClassificationFragment cls = tab(main, ClassificationFragment.class);
        assertEquals(View.VISIBLE, cls.headLine.getVisibility());
        waitFor(() -> names(cls.leftClassificationAdapter.getData()).equals(List.of("可爱", "个性")));
    }

    @Test
    public void classificationPagesASubColumnAndRunsOnIntoTheNext() throws Exception {
        // the first sub-column holds items 1 and 2 over again, 202 in all: two pages of 200
        List<Integer> items = IntStream.range(0, 202).map(i -> 1 + i % 2).boxed().collect(Collectors.toList());
        // List.toString prints "[1, 2, 1, ...]", which is also a valid JSON array, so it can be
        // put straight into the catalog text.
        restartWithCatalog(c -> c.replace("\"items\": [1, 2]}", "\"items\": " + items + "}"));
        MainActivity main = startMain();
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bubbleView)).getChildAt(1);
        tabBar.getChildAt(1).performClick();
        ClassificationFragment cls = tab(main, ClassificationFragment.class);
        // The first page is items 0 to 199, and the first sub-column is chosen.
        waitFor(() -> ids(cls.rightClassificationFingerAdapter.getData()).equals(items.subList(0, 200)));
        assertTrue(cls.leftClassificationAdapter.getData().get(0).isChoose());

        // the user pulls up: the sub-column's last page follows
        cls.refreshLayout.autoLoadMore();
        // Load-more appends the second page, so the list now equals all 202 items.
        waitFor(() -> ids(cls.rightClassificationFingerAdapter.getData()).equals(items));
        assertTrue(cls.leftClassificationAdapter.getData().get(0).isChoose());

        // pulled up at the end of the first sub-column: the next one follows
        waitFor(() -> cls.refreshLayout.getState() == RefreshState.None);
        cls.refreshLayout.autoLoadMore();
        // The next sub-column's page replaces the list with its single item 3, and left row 1
        // becomes the chosen one.
        waitFor(() -> ids(cls.rightClassificationFingerAdapter.getData()).equals(List.of(3)));
        assertTrue(cls.leftClassificationAdapter.getData().get(1).isChoose());

        // pulled up again at the last sub-column
        waitFor(() -> cls.refreshLayout.getState() == RefreshState.None);
        // Waits past the toast guard, so the end-of-list toast is shown and can be read.
        toastGuard();
        cls.refreshLayout.autoLoadMore();
        waitFor(() -> "已经是最后一个类型了！".equals(ShadowToast.getTextOfLatestToast()));
        // At the last sub-column the list is left as it was.
        assertEquals(List.of(3), ids(cls.rightClassificationFingerAdapter.getData()));
    }

    @Test
    public void classificationViewerGetsEachModelsOwnBackgroundAndAFailedDownloadEndsTheWait() throws Exception {
        // model 8 without its background
        restartWithCatalog(c -> c.replace("{\"id\": 511, \"type\": 2, \"file\": \"bg2.jpg\"}, ", ""));
        MainActivity main = startMain();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.bubbleView)).getChildAt(1)).getChildAt(1).performClick();
        ClassificationFragment cls = tab(main, ClassificationFragment.class);
        // Switches the right list to gravity items.
        tap(main, R.id.class_magic);
        waitFor(() -> cls.rightClassificationMagicAdapter.getData().size() == 2);

        tapItem(cls.rightRecyclerView, 0);
        // Model 7 gets the path of its own downloaded background.
        assertTrue(started(main).getStringExtra("bgUrl").endsWith("model_7_bg.jpg"));
        tapItem(cls.rightRecyclerView, 1);
        // Model 8 has no background of its own and gets a URL ending in /media/model2.png, not
        // model 7's file.
        assertTrue(started(main).getStringExtra("bgUrl").endsWith("/media/model2.png"));

        // the network goes away
        server.stop();
        // Waits past the toast guard, so the failure toast shows.
        toastGuard();
        tapItem(cls.rightRecyclerView, 1);
        waitFor(() -> "模型文件下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // No progress dialog is still showing, so the failed download ended the wait.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof CustomProgressDialog && d.isShowing()));
    }

    @Test
    public void aLateListForAnotherSubColumnLeavesTheChosenOnesItems() throws Exception {
        MainActivity main = startMain();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.bubbleView)).getChildAt(1)).getChildAt(1).performClick();
        ClassificationFragment cls = tab(main, ClassificationFragment.class);
        waitFor(() -> ids(cls.rightClassificationFingerAdapter.getData()).equals(List.of(1, 2)));
        // An item that belongs to sub-column 12.
        Model3dBean other = new Model3dBean();
        other.setId(3);

        // a late first page of sub-column 12, from an earlier tap, arrives while 11 is chosen
        cls.loadDataM3dSuccess(12, new ArrayList<>(List.of(other)), 0, 1);

        // The reply for sub-column 12 is dropped because sub-column 11 is chosen, so the right
        // list still holds items 1 and 2.
        assertEquals(List.of(1, 2), ids(cls.rightClassificationFingerAdapter.getData()));
    }

    @Test
    public void eachKindOfClassificationItemOpensItsScreen() throws Exception {
        MainActivity main = startMain();
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bubbleView)).getChildAt(1);
        tabBar.getChildAt(1).performClick();
        ClassificationFragment cls = tab(main, ClassificationFragment.class);
        RecyclerView right = cls.rightRecyclerView;
        // The first sub-column shows two finger items, and position 1 is item 2.
        waitFor(() -> cls.rightClassificationFingerAdapter.getData().size() == 2);

        tapItem(right, 1);
        Intent intent = started(main);
        assertScreen(NewFingerDetailActivity.class, intent);
        assertEquals(2, intent.getIntExtra("id", 0));

        // gravity: a 3D model downloads its files and opens the viewer with the ad config
        tap(main, R.id.class_magic);
        waitFor(() -> cls.rightClassificationMagicAdapter.getData().size() == 2);
        tapItem(right, 1);
        intent = started(main);
        assertScreen(JME3DActivity.class, intent);
        assertEquals(8, intent.getIntExtra("id", 0));
        assertEquals("彩球重力", intent.getStringExtra("name"));
        // The type and isShow extras carry the server's ad config on to the viewer.
        assertEquals("chuanshanjia", intent.getStringExtra("type"));
        assertTrue(intent.getBooleanExtra("isShow", false));
        // and a roll item in the next sub-column opens its screen
        pause();
        // Left row 1 is the next sub-column, whose gravity items are 4, 5 and 6.
        cls.leftRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> ids(cls.rightClassificationMagicAdapter.getData()).equals(List.of(4, 5, 6)));
        tapItem(right, 0);
        intent = started(main);
        assertScreen(NewRollIconActivity.class, intent);
        assertEquals(4, intent.getIntExtra("id", 0));
        assertEquals("图标翻滚", intent.getStringExtra("name"));

        tap(main, R.id.class_wallpaper);
        waitFor(() -> cls.rightClassificationWallpaperAdapter.getData().size() == 5);
        // Position 2 of the five wallpapers has the cover wp3.png.
        tapItem(right, 2);
        intent = started(main);
        assertScreen(WallpaperDetailsActivity.class, intent);
        assertEquals(2, intent.getIntExtra("wallpaper_choose_index", -1));
        assertEquals(5, ((List<?>) intent.getSerializableExtra("wallpaper")).size());
        assertTrue(intent.getStringExtra("wallpaper_choose").endsWith("/media/wp3.png"));

        tap(main, R.id.class_head);
        waitFor(() -> cls.rightClassificationHeadAdapter.getData().size() == 2);
        tapItem(right, 1);
        intent = started(main);
        assertScreen(AvatarDetailsActivity.class, intent);
        // Position 1 of the two avatars is sent along with the whole list.
        assertEquals(1, intent.getIntExtra("head_choose_index", -1));
        assertEquals(2, ((List<?>) intent.getSerializableExtra("head")).size());
    }
}
