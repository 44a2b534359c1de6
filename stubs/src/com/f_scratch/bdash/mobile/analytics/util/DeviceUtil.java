package com.f_scratch.bdash.mobile.analytics.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Stand-in for the B-Dash SDK's device helper. */
public class DeviceUtil {
    public static ApplicationInfo getApplicationInfo(Context context) {
        return context.getApplicationInfo();
    }
}
