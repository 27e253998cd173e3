/*
 * Stand-in for JPush's JCommonService (the JPush Android client is not served): the service the
 * app declares for the push connection. Without the push SDK there is no connection to keep, so
 * it binds to nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
