package com.appsflyer;

import java.util.Map;

/**
 * Stand-in for AppsFlyer's attribution callbacks (the served AppsFlyer SDK cannot run under
 * Robolectric: it needs a vendor referrer library that no registry serves).
 */
public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
