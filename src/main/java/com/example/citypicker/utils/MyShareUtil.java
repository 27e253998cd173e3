/*
 * Reads strings from a private SharedPreferences file named "lg", opening it on the first call and
 * reusing it afterward.
 */
package com.example.citypicker.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MyShareUtil {

    private static Context mContext;
    private static SharedPreferences sp;

    private static void initContext(Context context) {
        // Only the first context passed is kept; later contexts are ignored, so the file is opened
        // once.
        if (mContext == null) {
            mContext = context;
            sp = mContext.getSharedPreferences("lg", Context.MODE_PRIVATE);
        }
    }

    public static String getSharedString(Context context, String key) {
        initContext(context);
        // A missing key returns an empty string, never null.
        return sp.getString(key, "");
    }

}
