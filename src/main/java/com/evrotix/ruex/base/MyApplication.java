package com.evrotix.ruex.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The app's Application: it starts the utility library and holds the state of the current
 * location that the home screens share.
 */
public class MyApplication extends Application {
    private static Context context;

    /** Id of the area (district) picked or located; 0 while none is known. */
    public static int areaId;
    public static String currentCity;
    public static String currentDistrict;
    /** Whether the city on screen is the located one. */
    public static boolean isCurrentCity;
    public static boolean isFirstRun = true;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Utils.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
