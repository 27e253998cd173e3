package com.evrotix.ruex.util;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.config.GlobalConstant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's settings. They live in blankj SPUtils.getInstance()'s store, which the older screens
 * read under the same keys (token, mobile, lat, lon), so one login serves both.
 */
public class PreferenceHelper {
    /** Separates the entries of the search history, which is kept as one string. */
    private static final String SEPARATOR = "\n";

    /** A missing key reads as "". */
    public static String getValue(Context context, String key) {
        return SPUtils.getInstance().getString(key, "");
    }

    public static void putValue(Context context, String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static int getIntValue(Context context, String key) {
        return SPUtils.getInstance().getInt(key, 0);
    }

    public static void putIntValue(Context context, String key, int value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void putBooleanValue(Context context, String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    /** The search history, newest first. */
    public static List<String> getSearchList(Context context) {
        String history = getValue(context, GlobalConstant.SEARCH_HISTORY);
        if (TextUtils.isEmpty(history)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(history.split(SEPARATOR)));
    }

    /** Puts the text first; an earlier entry with the same text is dropped. */
    public static void saveSearchHistory(String text, Context context) {
        List<String> history = getSearchList(context);
        history.remove(text);
        history.add(0, text);
        putValue(context, GlobalConstant.SEARCH_HISTORY, TextUtils.join(SEPARATOR, history));
    }

    public static void clearHistory(Context context) {
        SPUtils.getInstance().remove(GlobalConstant.SEARCH_HISTORY);
    }
}
