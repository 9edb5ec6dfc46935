// Stand-in for the JPush Android SDK's JCommonService (cn.jpush.android, not served): the service
// the app extends for the push SDK; nothing binds to it here.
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
