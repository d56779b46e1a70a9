/*
 * Handles a tap on a push notification by finding the message content, reporting the open to
 * JPush, and closing the screen. The content comes from the intent's data URI, or from the
 * "JMessageExtra" extra when the URI is absent or empty. It is parsed as JSON to get the message
 * id and the "rom_type" value. onCreate and onClick both run this same path.
 */
package com.bratevo.app.yuanqi.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends Activity {

    private static final String TAG = "OpenClickActivity";

    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleOpenClick();
    }

    public void onClick() {
        handleOpenClick();
    }

    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");

        //消息内容
        String data = null;

        // The data URI is checked first, so when both sources are present the extra is never read.
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }

        // fall back to the push message extra when the intent carries no data uri
        if (TextUtils.isEmpty(data)) {
            if (getIntent().getExtras() != null) {
                data = getIntent().getExtras().getString("JMessageExtra");
            }
        }

        Log.w(TAG, "msg content is " + data);

        // With no content from either source there is nothing to parse or report.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            // A missing key gives optString an empty string and optInt zero, and the byte cast
            // keeps only the low eight bits of the number.
            JPushInterface.reportNotificationOpened(this, jsonObject.optString(KEY_MSGID), (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK));
        } catch (JSONException e) {
            // A payload that is not valid JSON is only logged, and finish still runs below.
            Log.w(TAG, "parse notification error");
        }

        finish();
    }
}
