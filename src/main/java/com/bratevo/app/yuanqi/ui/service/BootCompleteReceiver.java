/*
 * Broadcast receiver that only writes an error-level log line when any broadcast arrives, with no
 * other effect.
 */
package com.bratevo.app.yuanqi.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("shit", "onReceive: ");
    }
}
