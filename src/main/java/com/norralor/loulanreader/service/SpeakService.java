/*
 * Keeps an ongoing custom notification, id 1, that a bound client shows and hides through
 * SpeakBinder. Tapping the notification returns to the activity that was on top of the stack when
 * it was built, and onDestroy hides the notification again.
 */
package com.norralor.loulanreader.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.common.base.BaseApplication;
import com.common.log.QLog;
import com.common.utils.ActivityStack;
import com.norralor.loulanreader.R;

public class SpeakService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new SpeakBinder();
    }

    /**
     * Lets a client in the same process reach this instance through getName.
     */
    public class SpeakBinder extends Binder {

        public SpeakService getName() {
            return SpeakService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void showNotification(){
        getNotification();
    }

    public void hideNotification(){
        QLog.e("TAG","SpeakServiceonDestroy");
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(1);
        }
        // stopForeground(true) also takes the service out of foreground state and removes its
        // foreground notification if it has one.
        stopForeground(true);
    }

    private NotifyConnection mNotifyConnection;

    private static class NotifyConnection implements ServiceConnection{

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    private Notification getNotification() {

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification);

        // Needs an activity on ActivityStack: a null top activity fails at getClass(). The intent
        // targets that activity's class and carries FLAG_ACTIVITY_NEW_TASK because it is started
        // from outside an activity.
        Activity activity = ActivityStack.getTopActivity();
        Intent intent = null;
        intent = new Intent(BaseApplication.getInstance(), activity.getClass());

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_CANCEL_CURRENT cancels any PendingIntent with request code 1 and the same target
        // before creating a new one.
        PendingIntent pi = PendingIntent.getActivity(BaseApplication.getInstance(),
            1, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // The time suffix gives a new channel id on every call, so each shown notification
                // registers another channel.
                String channelId = getPackageName() + "_speak" + System.currentTimeMillis();
                createNotificationChannel(channelId, "听书", NotificationManager.IMPORTANCE_MAX);
                //android 8.0
                notification = new Notification.Builder(this, channelId)
                    .setCustomContentView(remoteViews)
                    .setContentIntent(pi)
                    .setContentTitle("听书")
                    .setContentText("听书")
                    .setAutoCancel(false)
                    .setSmallIcon(R.mipmap.logo)
                    .setOngoing(true)
                    .build();
            } else {
                notification = new Notification.Builder(this)
                    .setCustomContentView(remoteViews)
                    .setContentTitle("听书")
                    .setContentText("听书")
                    .setAutoCancel(false)
                    .setContentIntent(pi)
                    .setSmallIcon(R.mipmap.logo)
                    .setOngoing(true)
                    .build();
            }
        } else {
            notification = new Notification.Builder(this).setContent(remoteViews)
                .setContentTitle("听书")
                .setContentText("听书")
                .setContentIntent(pi)
                .setSmallIcon(R.mipmap.logo)
                .setAutoCancel(false)
                .setOngoing(true).build();
        }

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under the fixed id 1 replaces the previous notification instead of adding one.
        manager.notify(1, notification);

        return notification;
    }

    public void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        channel.setSound(null,null);
        notificationManager.createNotificationChannel(channel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // not read.
        return START_STICKY;
    }

}
