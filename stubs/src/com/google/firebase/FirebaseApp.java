package com.google.firebase;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Stand-in for Firebase's default app (Firebase is not served in a usable form here). Initializing
 * it gives the process fresh messaging and analytics components.
 */
public class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final FirebaseMessaging messaging = new FirebaseMessaging();
    public final FirebaseAnalytics analytics = new FirebaseAnalytics();

    public static synchronized FirebaseApp initializeApp(Context context) {
        defaultApp = new FirebaseApp();
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultApp;
    }
}
