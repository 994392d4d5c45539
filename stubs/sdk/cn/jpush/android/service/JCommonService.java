// Stand-in for the JPush SDK's common service (not served by Maven Central): a plain Service that
// accepts no bindings.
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
