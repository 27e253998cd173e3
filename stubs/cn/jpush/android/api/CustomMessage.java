/*
 * Stand-in for JPush's CustomMessage (the JPush Android client is not served): a message that the
 * app handles itself, not shown as a notification.
 */
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
