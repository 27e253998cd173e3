/*
 * Gathers fixed string keys in one place, so code that shares a value under a key spells that key
 * the same way; the class holds only constants and no behaviour.
 */
package com.evrotix.ruex.config;

/**
 * Every member is a public static final String literal, so it is a compile-time constant copied
 * into each class that reads it; an edited value takes effect only where those classes are
 * rebuilt.
 */
public class GlobalConstant {

    //首次运行
    public final static String FIRST_RUN = "first_run";
    //是否登录
    public final static String LOGIN = "isLogin";
    //城市ID
    public final static String CITY_ID = "city_id";
    //城市
    public final static String CITY = "city";
    //地区
    public final static String AREA = "area";
    //手机号码
    public final static String MOBILE = "mobile";
    //token
    public final static String TOKEN = "token";
    //用户ID
    public final static String UID = "uid";
    //头像
    public final static String AVATAR = "avatar";
    //昵称
    public final static String NICKNAME = "nickname";
    //纬度
    public final static String LAT = "lat";
    //经度
    public final static String LON = "lon";
    //微信登录返回码
    public static final String WXLOGINGETACCESSTOKEN = "wxlogingetaccesstoken";
    //微信分享返回码
    public static final String WXSHARESUCCESS = "wxpayresult";
    //微信支付返回码
    public static final String WXPAYRESULT = "wxpaysuccess";

    //WEB标题
    public static final String WEB_TITLE = "web_title";
    //WEB网址
    public static final String WEB_URL = "web_url";
    //支付密码
    public static final String PAY = "pay_pwd";
    //检测更新
    public static final String UPDATE = "update";
    //搜索历史记录
    public static final String SEARCH_HISTORY = "search_history";


}
