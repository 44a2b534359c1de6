package com.f_scratch.bdash.mobile.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the B-Dash SDK's event hit builder: the fields the app sets, as a map for Tracker.send. */
public class EventBuilder {
    private final Map<String, String> hit = new LinkedHashMap<>();

    public EventBuilder() {
        hit.put("type", "event");
    }

    public EventBuilder setActionName(String action) {
        hit.put("action", action);
        return this;
    }

    public EventBuilder setCategoryName(String category) {
        hit.put("category", category);
        return this;
    }

    public EventBuilder setLabel(String label) {
        hit.put("label", label);
        return this;
    }

    public EventBuilder setEventValue(String value) {
        hit.put("value", value);
        return this;
    }

    public Map<String, String> build() {
        return new LinkedHashMap<>(hit);
    }
}
