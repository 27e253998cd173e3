/*
 * Central constants: protocol and interface version strings, the request format, the app id, a
 * download-progress action name, and one mutable static flag for download state.
 */
package com.evrotix.ruex.utils;

/**
 * App的相关参数配置
 */
public class AppConfig {

    // 连接协议版本
    public static final String PROTOCOL_VERSION = "1.1";

    // 接口版本
    public static final String INTERFACE_VERSION = "1.0.0";

    // 服务器请求方式
    public static final String SERVER_REQUEST_METHOD = "json";

    // appid
    public static final String APPID = "cfb-android";
    public static final String DOWNLOAD_PROGRESS = "com.credithc.hengyiying.app.upgrade.downloadprogress";

    public static boolean isDownLoad = false;
}
