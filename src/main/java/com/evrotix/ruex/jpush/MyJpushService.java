/*
 * Empty subclass of JPush's JCommonService that inherits all of its behavior.
 */
package com.evrotix.ruex.jpush;

import cn.jpush.android.service.JCommonService;

public class MyJpushService extends JCommonService {
}
