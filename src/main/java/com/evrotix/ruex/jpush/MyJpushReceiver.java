/*
 * Receiver for JPush callbacks. When a notification arrives or is opened, or when a custom message
 * comes in, it first calls the superclass handler and then logs the message text with LogUtils.
 */
package com.evrotix.ruex.jpush;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.LogUtils;

/**
 * @Describe 自定义广播接收器,接收消息通知
 */
public class MyJpushReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        String content = message.notificationContent;
        String extras = message.notificationExtras;
        // String concatenation turns a null content into the text null rather than throwing.
        LogUtils.i("收到新消息:" + content);

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        LogUtils.i("点击新消息:" + message.notificationContent);
        String content = message.notificationExtras;
      
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtils.i("自定义消息:" + customMessage.message);
        
    }
}
