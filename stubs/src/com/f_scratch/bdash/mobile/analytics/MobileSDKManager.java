package com.f_scratch.bdash.mobile.analytics;

import android.content.Context;

import com.f_scratch.bdash.mobile.analytics.model.Device;

/** Stand-in for the B-Dash SDK's holder of the application context, set when the Tracker starts. */
public class MobileSDKManager {
    private static final MobileSDKManager instance = new MobileSDKManager();
    private Context context;

    public static MobileSDKManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    void setContext(Context context) {
        this.context = context;
        Device.getInstance().configure(context);
    }
}
