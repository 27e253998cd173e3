package com.evrotix.ruex.util;

import android.app.Activity;
import android.content.Intent;

import com.evrotix.ruex.config.GlobalConstant;
import com.evrotix.ruex.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities that registered themselves, so that all can be finished at once.
 */
public class ActivityManager {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /** The server answered 401: the stored token is dropped and login opens. */
    public static void logout(Activity activity) {
        PreferenceHelper.putValue(activity, GlobalConstant.TOKEN, "");
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
