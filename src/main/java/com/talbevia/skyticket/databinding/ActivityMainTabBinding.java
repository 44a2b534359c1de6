/*
 * Abstract binding type for the main tab layout, exposing a NonSwipeViewPager and the tabLayout
 * LinearLayout as final fields; no field is declared for the root view. Every static inflate and
 * bind overload ends in the deprecated versions that take a component and pass the
 * activity_main_tab layout id to the ViewDataBinding helpers, while the shorter ones supply
 * DataBindingUtil's default component.
 */
package com.talbevia.skyticket.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.view.NonSwipeViewPager;

public abstract class ActivityMainTabBinding extends ViewDataBinding {
    @NonNull
    public final NonSwipeViewPager pager;
    @NonNull
    public final LinearLayout tabLayout;

    /**
     * Receives only the two views that have ids, and the local field count goes unchanged to
     * ViewDataBinding.
     */
    public ActivityMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NonSwipeViewPager pager
        , LinearLayout tabLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static ActivityMainTabBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from activity_main_tab instead of inflating a new one.
     */
    public static ActivityMainTabBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainTabBinding bind(@NonNull View view, Object component) {
        return (ActivityMainTabBinding)bind(component, view, com.talbevia.skyticket.AppResources.layout.activity_main_tab);
    }

    @Deprecated
    @NonNull
    public static ActivityMainTabBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityMainTabBinding>inflateInternal(inflater, com.talbevia.skyticket.AppResources.layout.activity_main_tab, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMainTabBinding inflate(@NonNull android.view.LayoutInflater inflater, Object component) {
        // Passes null and false, so the inflated view stays detached until the caller adds it.
        return ViewDataBinding.<ActivityMainTabBinding>inflateInternal(inflater, com.talbevia.skyticket.AppResources.layout.activity_main_tab, null, false, component);
    }
}
