/*
 * Abstract binding type for the my-page layout, exposing its root FrameLayout, a
 * SwipeRefreshLayout and a WebView as final fields set once in the constructor. Every static
 * inflate and bind overload ends in the deprecated versions that take a binding component, and
 * those hand the activity_mypage layout id to the ViewDataBinding helpers; the shorter overloads
 * only add DataBindingUtil's default component.
 */
package com.talbevia.skyticket.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityMypageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final WebView webView;

    /**
     * The concrete subclass passes the views found in the inflated tree, and the local field count
     * goes unchanged to ViewDataBinding.
     */
    public ActivityMypageBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static ActivityMypageBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMypageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from activity_mypage rather than inflating a new one.
     */
    public static ActivityMypageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMypageBinding bind(@NonNull View view, Object component) {
        return (ActivityMypageBinding)bind(component, view, com.talbevia.skyticket.AppResources.layout.activity_mypage);
    }

    @Deprecated
    @NonNull
    public static ActivityMypageBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates activity_mypage and attaches it to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityMypageBinding>inflateInternal(inflater, com.talbevia.skyticket.AppResources.layout.activity_mypage, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMypageBinding inflate(@NonNull android.view.LayoutInflater inflater, Object component) {
        // Passes null and false, so the new view has no parent until the caller adds it.
        return ViewDataBinding.<ActivityMypageBinding>inflateInternal(inflater, com.talbevia.skyticket.AppResources.layout.activity_mypage, null, false, component);
    }
}
