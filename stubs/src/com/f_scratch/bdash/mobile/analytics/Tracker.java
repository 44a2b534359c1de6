package com.f_scratch.bdash.mobile.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the B-Dash mobile SDK's Tracker (the vendor SDK is served by no registry). It keeps
 * what the app hands it (boot type, screen name, hits, relational keys, login user) so that the
 * app's calls can be read back; there is no B-Dash server to send them to.
 */
public class Tracker {
    private static Tracker instance;

    private final Context context;
    private String visitorId;
    private String screenName;
    private String bootType;
    private String loginUser;
    private final Map<String, String> relationalKeys = new LinkedHashMap<>();
    private final List<Map<String, String>> hits = new ArrayList<>();

    private Tracker(Context context) {
        this.context = context;
        MobileSDKManager.getInstance().setContext(context);
    }

    public static synchronized Tracker getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new Tracker(app);
        }
        return instance;
    }

    /** Loads the visitor id kept on the device, creating it on the first start. */
    public void sync() {
        SharedPreferences prefs = context.getSharedPreferences("com.f_scratch.bdash.mobile.analytics", Context.MODE_PRIVATE);
        visitorId = prefs.getString("visitor_id", null);
        if (visitorId == null) {
            visitorId = UUID.randomUUID().toString();
            prefs.edit().putString("visitor_id", visitorId).apply();
        }
    }

    public String getVisitorId() {
        if (visitorId == null) {
            sync();
        }
        return visitorId;
    }

    public void setBootType(String type, String param) {
        bootType = type;
    }

    public String getBootType() {
        return bootType;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String name) {
        screenName = name;
    }

    public void setRelationalKey(String key, String value) {
        relationalKeys.put(key, value);
    }

    public Map<String, String> getRelationalKeys() {
        return relationalKeys;
    }

    public void setLoginUser(String user) {
        loginUser = user;
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** Records a hit from EventBuilder or ScreenViewBuilder under the current screen name. */
    public void send(Map<String, String> hit) {
        Map<String, String> sent = new LinkedHashMap<>(hit);
        sent.put("screen", screenName);
        hits.add(sent);
    }

    public List<Map<String, String>> getHits() {
        return hits;
    }
}
