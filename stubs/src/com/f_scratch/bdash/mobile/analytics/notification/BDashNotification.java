package com.f_scratch.bdash.mobile.analytics.notification;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the B-Dash SDK's push registration. The token is kept in the SDK's preferences
 * file; registering marks that token as the registered one (there is no B-Dash server here).
 */
public class BDashNotification {
    private final SharedPreferences prefs;

    private BDashNotification(Context context) {
        prefs = context.getApplicationContext()
            .getSharedPreferences("com.f_scratch.bdash.mobile.analytics.notification", Context.MODE_PRIVATE);
    }

    public static BDashNotification getInstance(Context context) {
        return new BDashNotification(context);
    }

    public void storeFCMToken(Context context, String token) {
        prefs.edit().putString("fcmToken", token).commit();
    }

    public void registerNotification() {
        String token = prefs.getString("fcmToken", null);
        if (token == null) {
            throw new IllegalStateException("no FCM token stored");
        }
        prefs.edit().putString("registeredToken", token).commit();
    }

    public String getRegisteredToken() {
        return prefs.getString("registeredToken", null);
    }
}
