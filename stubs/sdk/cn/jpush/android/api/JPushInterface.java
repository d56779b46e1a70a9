// Plain stand-in for the push SDK's interface (cn.jpush.android): no push service. A custom message
// is delivered as a broadcast with ACTION_MESSAGE_RECEIVED and the EXTRA_ extras (see
// JPushMessageReceiver); reportNotificationOpened records the opened message ids, which
// getOpenedMessageIds returns.
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final List<String> openedMessageIds = new ArrayList<>();

    /**
     * Only records the id here; the SDK reports the open to its server.
     */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        openedMessageIds.add(msgId);
    }

    public static List<String> getOpenedMessageIds() {
        return new ArrayList<>(openedMessageIds);
    }
}
