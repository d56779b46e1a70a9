/*
 * Checks under Robolectric that the manifest routes push and boot broadcasts to the app's
 * receivers, and that OpenClickActivity reports message ids to JPushInterface. Each broadcast test
 * first asks the shadow application which registered receivers match the intent. It then sends the
 * broadcast and idles the main looper so delivery runs before the assertions. The open-click tests
 * build the activity from a prepared intent and read JPushInterface.getOpenedMessageIds(). Because
 * that list can already hold ids from earlier tests, the multi-id test compares only the part
 * added after it started.
 */
package com.bratevo.app.yuanqi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.bratevo.app.yuanqi.ui.receiver.JPuchReceiver;
import com.bratevo.app.yuanqi.ui.service.BootCompleteReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * Push and boot, through the manifest declarations: a custom message broadcast reaches JPuchReceiver,
 * OpenClickActivity reports the opened message, BOOT_COMPLETED reaches BootCompleteReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {

    /**
     * The Robolectric application; every broadcast and package-manager query below goes through
     * it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * True only when some receiver that the shadow application resolves for this intent is an
     * instance of type. This proves that the manifest's intent filter matches, apart from anything
     * the receiver does afterwards.
     */
    private boolean registeredFor(Intent intent, Class<? extends BroadcastReceiver> type) {
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(intent)) {
            if (type.isInstance(receiver)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void customMessageBroadcastReachesJPuchReceiverWhichReportsIt() {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "custom-1")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "hello")
                .putExtra(JPushInterface.EXTRA_TITLE, "title")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{}");
        // Routing is checked before sending, so a failure here points at the manifest filter
        // rather than at the receiver's handling.
        assertTrue(registeredFor(intent, JPuchReceiver.class));

        app.sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, so it must be idled before the receiver's
        // effect can be observed.
        shadowOf(Looper.getMainLooper()).idle();

        // The receiver must report the id carried in EXTRA_MSG_ID, here custom-1.
        assertTrue(JPushInterface.getOpenedMessageIds().contains("custom-1"));
    }

    @Test
    public void openClickReportsEachOpenedMessageAndCloses() throws Exception {
        // getActivityInfo throws NameNotFoundException when the activity is not declared in the
        // manifest, which fails the test.
        app.getPackageManager().getActivityInfo(new ComponentName(app, OpenClickActivity.class), 0);
        // Ids already recorded are skipped later by taking the sublist from this size onward.
        int before = JPushInterface.getOpenedMessageIds().size();

        // Two launches in order. If before is 3, the list must end as open-1, open-2, which is
        // subList(3, 5).
        for (String id : Arrays.asList("open-1", "open-2")) {
            Intent intent = new Intent(app, OpenClickActivity.class)
                    .putExtra("JMessageExtra", "{\"msg_id\":\"" + id + "\",\"rom_type\":1,\"n_title\":\"t\"}");
            // setup() runs create, start and resume, and the activity must already have called
            // finish by the end of them.
            OpenClickActivity activity = Robolectric.buildActivity(OpenClickActivity.class, intent).setup().get();
            assertTrue(activity.isFinishing());
            // it opens no other screen
            assertNull(shadowOf(activity).getNextStartedActivity());
        }

        List<String> opened = JPushInterface.getOpenedMessageIds();
        assertEquals(Arrays.asList("open-1", "open-2"), opened.subList(before, opened.size()));
    }

    @Test
    public void openClickReadsTheDataUriFirst() {
        // The data URI and the JMessageExtra extra carry message JSON with different ids, so the
        // reported id shows which source is read first.
        Intent intent = new Intent(app, OpenClickActivity.class)
                .setData(Uri.parse("{\"msg_id\":\"uri-1\",\"rom_type\":2}"))
                .putExtra("JMessageExtra", "{\"msg_id\":\"extra-1\"}");
        OpenClickActivity activity = Robolectric.buildActivity(OpenClickActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
        assertTrue(JPushInterface.getOpenedMessageIds().contains("uri-1"));
        // extra-1 must not be reported, so the extra is not used once the data URI supplies an id.
        assertFalse(JPushInterface.getOpenedMessageIds().contains("extra-1"));
    }

    @Test
    public void bootCompletedReachesBootCompleteReceiver() throws Exception {
        // GET_PERMISSIONS fills requestedPermissions from the manifest; without
        // RECEIVE_BOOT_COMPLETED, Android does not deliver the boot broadcast.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(info.requestedPermissions).contains("android.permission.RECEIVE_BOOT_COMPLETED"));
        Intent intent = new Intent(Intent.ACTION_BOOT_COMPLETED);
        assertTrue(registeredFor(intent, BootCompleteReceiver.class));

        app.sendBroadcast(intent);
        // Delivery runs on the main looper, so the log entry exists only after idling.
        shadowOf(Looper.getMainLooper()).idle();

        // its whole job: it logs the broadcast
        assertEquals(1, ShadowLog.getLogsForTag("shit").size());
    }
}
