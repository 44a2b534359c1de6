package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/** Stand-in for a Google Analytics v4 tracker: there is no Analytics server here, so hits are logged. */
public class Tracker {
    private final String config;
    private String screenName;

    Tracker(String config) {
        this.config = config;
    }

    public void setScreenName(String name) {
        screenName = name;
    }

    public void send(Map<String, String> hit) {
        Log.d("GoogleAnalytics", config + " " + screenName + " " + hit);
    }
}
