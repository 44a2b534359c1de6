package com.appsflyer;

import android.content.Context;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AppsFlyer's SDK entry point (see AppsFlyerConversionListener for why). There is no
 * attribution server here: starting reports that as a conversion-data failure, and the events and
 * the uninstall token the app hands over are kept so that they can be read back.
 */
public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener listener;
    private String uninstallToken;
    private final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
        events.clear();
        uninstallToken = null;
        return this;
    }

    public void start(Context context) {
        if (devKey == null) {
            throw new IllegalStateException("init must be called before start");
        }
        if (listener != null) {
            listener.onConversionDataFail("no attribution server is reachable");
        }
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(new AbstractMap.SimpleEntry<>(eventName,
            eventValues == null ? null : new LinkedHashMap<>(eventValues)));
    }

    public void updateServerUninstallToken(Context context, String token) {
        uninstallToken = token;
    }

    public List<Map.Entry<String, Map<String, Object>>> getEvents() {
        return events;
    }

    public String getUninstallToken() {
        return uninstallToken;
    }
}
