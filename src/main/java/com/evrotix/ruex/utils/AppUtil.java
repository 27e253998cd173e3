/*
 * Hands out the running Application as blankj's Utils holds it.
 */
package com.evrotix.ruex.utils;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class AppUtil {

    /** The running application. */
    public static Application getApp() {
        return Utils.getApp();
    }
}
