/*
 * Abstract binding type for the main layout. It holds the LinearLayout root, a FragmentTabHost
 * with its TabWidget and tab content frame, and a separate content FrameLayout, each set once in
 * the constructor. Every static inflate and bind overload ends in the deprecated versions that
 * take a component, and those pass the activity_main layout id to the ViewDataBinding helpers; the
 * shorter ones only supply DataBindingUtil's default component.
 */
package com.talbevia.skyticket.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTabHost;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final LinearLayout layoutMain;
    @NonNull
    public final FrameLayout tabcontent;
    @NonNull
    public final FragmentTabHost tabhost;
    @NonNull
    public final TabWidget tabs;

    /**
     * The concrete subclass passes the arguments already cast, in the same order as the fields,
     * and the local field count goes unchanged to ViewDataBinding.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout content
        , LinearLayout layoutMain
        , FrameLayout tabcontent
        , FragmentTabHost tabhost
        , TabWidget tabs
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.layoutMain = layoutMain;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
        this.tabs = tabs;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from activity_main instead of inflating a new one.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, Object component) {
        return (ActivityMainBinding)bind(component, view, com.talbevia.skyticket.AppResources.layout.activity_main);
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates activity_main under root and attaches it only when attachToRoot is true.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.talbevia.skyticket.AppResources.layout.activity_main, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, Object component) {
        // Passes null and false, so the returned root stays detached until the caller adds it to a
        // parent.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.talbevia.skyticket.AppResources.layout.activity_main, null, false, component);
    }
}
