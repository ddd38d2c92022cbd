/*
 * Stand-in for the JPush Android SDK (cn.jpush.android): the common service an app subclasses so
 * the push SDK can run in its process. Without a push service it binds nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service the app declares (through a subclass) for the push SDK.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
