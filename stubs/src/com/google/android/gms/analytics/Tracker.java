package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for a Google Analytics v4 tracker: keeps the hits it is sent, with the screen name. */
public class Tracker {
    private final String config;
    private String screenName;
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String config) {
        this.config = config;
    }

    public void setScreenName(String name) {
        screenName = name;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new LinkedHashMap<>(hit);
        sent.put("&cd", screenName);
        sent.put("&config", config);
        hits.add(sent);
    }

    public List<Map<String, String>> getHits() {
        return hits;
    }
}
