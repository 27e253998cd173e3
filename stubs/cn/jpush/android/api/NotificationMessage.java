/*
 * Stand-in for JPush's NotificationMessage (the JPush Android client is not served): a
 * notification as the push receiver hands it on, its text and its extras (a JSON string).
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{title=" + notificationTitle + ", content=" + notificationContent
                + ", extras=" + notificationExtras + "}";
    }
}
