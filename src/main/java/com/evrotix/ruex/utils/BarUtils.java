/*
 * Applies one status bar style through ImmersionBar: the layout fits system windows, the bar is
 * white and the icons are dark. Call it for each Activity that needs this style.
 */
package com.evrotix.ruex.utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;
import com.evrotix.ruex.R;

/**
 * 功能描述：状态栏相关帮助类
 */
public class BarUtils {
    public static void setStatusBar(Activity mActivity){
        ImmersionBar.with(mActivity)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2F)
                .init();
    }
}
