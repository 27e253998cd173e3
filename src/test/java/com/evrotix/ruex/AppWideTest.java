/*
 * Checks the app-wide helpers the screens rely on: the preference store that PreferenceHelper and
 * SPUtils share, the search history kept in it, logout and finishAll through ActivityManager, and
 * how Utils.replaceZero trims prices. Each test starts from the empty preferences and fresh
 * backend that ScreenTest sets up. WebInfoActivity is built only to have screens for logout and
 * finishAll to act on.
 */
package com.evrotix.ruex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.ui.login.LoginActivity;
import com.evrotix.ruex.util.ActivityManager;
import com.evrotix.ruex.util.PreferenceHelper;
import com.evrotix.ruex.util.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The app-wide rules the screens rest on. */
public class AppWideTest extends ScreenTest {

    /** One store for both generations: what one writes the other reads, under the same keys. */
    @Test
    public void preferencesShareTheOlderScreensStore() {
        Context context = RuntimeEnvironment.getApplication();
        // An unset key reads as "" and not null, and it is unset because ScreenTest cleared the
        // store before the test.
        assertEquals("", PreferenceHelper.getValue(context, "token"));

        PreferenceHelper.putValue(context, "token", "abc");
        assertEquals("abc", SPUtils.getInstance().getString("token"));
        SPUtils.getInstance().put("mobile", "13800000001");
        assertEquals("13800000001", PreferenceHelper.getValue(context, "mobile"));
    }

    /** The newest search comes first, a repeated one moves up, and clearing empties the list. */
    @Test
    public void searchHistoryKeepsTheNewestFirstOnce() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper.saveSearchHistory("洗车", context);
        PreferenceHelper.saveSearchHistory("保养", context);
        // Saving "洗车" again adds no second entry but moves it back to the front, so the list holds
        // two entries, not three.
        PreferenceHelper.saveSearchHistory("洗车", context);
        assertEquals(Arrays.asList("洗车", "保养"), PreferenceHelper.getSearchList(context));

        PreferenceHelper.clearHistory(context);
        assertTrue(PreferenceHelper.getSearchList(context).isEmpty());
    }

    @Test
    public void logoutDropsTheTokenAndOpensLogin() {
        Activity activity = Robolectric.buildActivity(WebInfoActivity.class).setup().get();
        PreferenceHelper.putValue(activity, "token", "abc");

        // logout must both blank the stored token and start LoginActivity from the given activity.
        ActivityManager.logout(activity);

        assertEquals("", PreferenceHelper.getValue(activity, "token"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void finishAllClosesEveryRegisteredScreen() {
        Activity first = Robolectric.buildActivity(WebInfoActivity.class).setup().get();
        Activity second = Robolectric.buildActivity(WebInfoActivity.class).setup().get();

        // No activity is passed, so finishAll reaches both screens only through the app-wide list.
        ActivityManager.finishAll();

        assertTrue(first.isFinishing() && second.isFinishing());
    }

    @Test
    public void pricesLoseTheirTrailingZeros() {
        // Only zeros after the decimal point go: "12.50" becomes "12.5", "12.00" loses the point
        // as well, "120" keeps its zero because it has no fraction, and "" stays "".
        assertEquals("12.5", Utils.replaceZero("12.50"));
        assertEquals("12", Utils.replaceZero("12.00"));
        assertEquals("120", Utils.replaceZero("120"));
        assertEquals("", Utils.replaceZero(""));
    }
}
