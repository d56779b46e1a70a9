// Plain stand-in for the push SDK's message receiver (cn.jpush.android): a broadcast with
// JPushInterface.ACTION_MESSAGE_RECEIVED becomes a CustomMessage (id, message, title and extra from
// the EXTRA_ extras) handed to onMessage.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Custom messages only; the SDK's receiver also dispatches notification and registration
     * events.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            CustomMessage message = new CustomMessage();
            message.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
            message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            message.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
            message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onMessage(context, message);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
