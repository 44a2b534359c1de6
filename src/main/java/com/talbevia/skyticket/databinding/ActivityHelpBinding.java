/*
 * Abstract binding type for the help layout, exposing its root FrameLayout, a SwipeRefreshLayout
 * and a WebView as final fields set once in the constructor. Every static inflate and bind
 * overload ends in one of the deprecated versions that take a binding component, and those call
 * the ViewDataBinding helpers with the activity_help layout id; the shorter overloads only add
 * DataBindingUtil's default component.
 */
package com.talbevia.skyticket.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityHelpBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final WebView webView;

    /**
     * The concrete subclass passes the views it found in the inflated tree, and the local field
     * count goes unchanged to ViewDataBinding.
     */
    public ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragment
        , SwipeRefreshLayout swipeRefreshLayout
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragment = fragment;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.webView = webView;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from activity_help rather than inflating a new one.
     */
    public static ActivityHelpBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHelpBinding bind(@NonNull View view, Object component) {
        return (ActivityHelpBinding)bind(component, view, com.talbevia.skyticket.AppResources.layout.activity_help);
    }

    @Deprecated
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates activity_help and attaches it to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, com.talbevia.skyticket.AppResources.layout.activity_help, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, Object component) {
        // Passes null and false, so the inflated view has no parent until the caller adds it.
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, com.talbevia.skyticket.AppResources.layout.activity_help, null, false, component);
    }
}
