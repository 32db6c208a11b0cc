/*
 * Stand-in for the JPush client's service base class (see JPushInterface): a plain Service that the
 * app's manifest registers, with nothing bound to it.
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
