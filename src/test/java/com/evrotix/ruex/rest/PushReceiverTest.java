/*
 * Sends the two push broadcast actions that the manifest-declared receiver handles and checks that
 * the alert and message texts they carry show up in the log.
 */
package com.evrotix.ruex.rest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evrotix.ruex.ScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class PushReceiverTest extends ScreenTest {

    /** The receiver declared in the manifest gets the push broadcasts and logs what they carry. */
    @Test
    public void notificationsAndMessagesReachTheReceiver() {
        Intent arrived = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        arrived.putExtra("cn.jpush.android.ALERT", "您的订单已发货");
        Intent message = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        message.putExtra("cn.jpush.android.MESSAGE", "刷新首页");
        RuntimeEnvironment.getApplication().sendBroadcast(arrived);
        RuntimeEnvironment.getApplication().sendBroadcast(message);
        // sendBroadcast only queues the delivery. Idling the main looper runs the receiver before
        // the logs are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(logged("收到新消息:您的订单已发货"));
        assertTrue(logged("自定义消息:刷新首页"));
    }

    /**
     * Scans every captured log entry whatever its tag, skipping entries with a null message. It
     * matches by substring, so other text in the same entry does not matter.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
