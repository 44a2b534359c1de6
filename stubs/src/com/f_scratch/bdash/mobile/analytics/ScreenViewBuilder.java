package com.f_scratch.bdash.mobile.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the B-Dash SDK's screen-view hit builder. */
public class ScreenViewBuilder {
    public Map<String, String> build() {
        Map<String, String> hit = new LinkedHashMap<>();
        hit.put("type", "screenview");
        return hit;
    }
}
