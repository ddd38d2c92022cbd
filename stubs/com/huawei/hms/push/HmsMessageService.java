/*
 * Stand-in for Huawei HMS Push Kit (com.huawei.hms.push): the service an app subclasses to get
 * push messages. HMS Core isn't here, so it binds nothing and no message arrives.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service the app declares (through a subclass) to receive HMS push callbacks.
 */
public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
