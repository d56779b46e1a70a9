/*
 * Receives JPush custom messages, passes each to the base class, then reports it to JPush as
 * opened using its message id and platform.
 */
package com.bratevo.app.yuanqi.ui.receiver;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;

public class JPuchReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        //上报该推送消息已被用户打开
        JPushInterface.reportNotificationOpened(context,customMessage.messageId,customMessage.platform);
    }
}
