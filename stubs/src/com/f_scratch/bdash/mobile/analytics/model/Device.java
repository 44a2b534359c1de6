package com.f_scratch.bdash.mobile.analytics.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Stand-in for the B-Dash SDK's notification settings. The vendor SDK reads them from its own
 * configuration; here they come from the app itself: its icon, a channel this class creates, and
 * its launcher activity.
 */
public class Device {
    private static final Device instance = new Device();

    public int notification_icon;
    public String channel_id = "bdash_notification";
    public String notification_icon_accent_color;
    public String notification_launchActivity;

    public static Device getInstance() {
        return instance;
    }

    public void configure(Context context) {
        notification_icon = context.getApplicationInfo().icon;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch != null ? launch.getComponent() : null;
        notification_launchActivity = component != null ? component.getClassName() : null;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(
                new NotificationChannel(channel_id, "B-Dash", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
