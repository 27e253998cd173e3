/*
 * Two sign-out paths that reset saved preferences and open the login screen: reLogin for an
 * expired session and loginout for a full sign-out.
 */
package com.evrotix.ruex.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evrotix.ruex.LoginActivity;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.EventBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 登录状态相关帮助类<br>
 */
public class LoginOutUtils {
    /**
     * 清空缓存
     * @param mActivity
     */
    public static void reLogin(Activity mActivity){
        SPUtils.getInstance().put("isstartmian", false);
        // Only isstartmian and the token change; every other saved value is kept.
        SPUtils.getInstance().put("token", "");
        ToastUtils.showLong(mActivity.getString(R.string.logintimeout));
        ActivityUtils.startActivity(mActivity,LoginActivity.class);
    }
    /**
     * 清空缓存 首页登录检测
     * @param mActivity
     */
    public static void loginout(Activity mActivity){
        String mobile = SPUtils.getInstance().getString("mobile");
        // mobile is read before the clear and written back after it, so the phone number survives
        // sign-out while everything else is wiped, and isstartmian becomes true here instead of
        // false.
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("isstartmian", true);
        SPUtils.getInstance().put("mobile", mobile);
        EventBus.getDefault().post(new EventBean("finishacllactivity"));//关闭所有activity
        ActivityUtils.startActivity(mActivity,LoginActivity.class);
    }
}
