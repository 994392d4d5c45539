/*
 * Runs the migration on a new named thread so onStartCommand returns at once. stopSelf is always
 * called from finally with this start's id, whether the migration succeeds or throws.
 */
package com.norralor.loulanreader.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.common.log.QLog;
import com.common.utils.file.FileMigrate;

/**
 * Started service run once the storage permission is granted. It moves the files of the old app
 * root into the shared download folder off the main thread (FileMigrate does nothing before
 * Android 10 or once the old root is gone) and then stops itself.
 */
public class NorraLorService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FileMigrate.getInstance().migrateAndroid10();
                } catch (Exception e) {
                    // A failed migration is retried on the next start instead of crashing the app.
                    QLog.e("NorraLorService", "migrate failed: " + e);
                } finally {
                    // With startId, the service stops only if no later start request has arrived,
                    // so a second start is not cut short by the first thread finishing.
                    stopSelf(startId);
                }
            }
        }, "NorraLorService").start();
        // Not sticky: if the process is killed, the system does not restart the service until it
        // is started again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding is not supported.
        return null;
    }
}
