/*
 * Writes debug logs and reports the app debuggable only once a context is set.
 */
package com.f_scratch.bdash.mobile.analytics.util;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.f_scratch.bdash.mobile.analytics.MobileSDKManager;

/** Stand-in for the B-Dash SDK's logger. */
public class LogUtil {
    public static void s(String message) {
        Log.d("b-dash", message);
    }

    public static boolean isDebuggable() {
        return MobileSDKManager.getInstance().getContext() != null
            && (MobileSDKManager.getInstance().getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
