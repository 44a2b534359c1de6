/*
 * Typed view holder for the activity_calendar layout, with public fields for its root FrameLayout,
 * calendar part, header, scroll view and back text. Every inflate and bind overload ends in a
 * ViewDataBinding call that carries R.layout.activity_calendar. The shorter overloads first fill
 * in DataBindingUtil's default component and then forward to the deprecated overloads that accept
 * one. ActivityCalendarBindingImpl is the subclass that maps the views into these fields.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.R;

public abstract class ActivityCalendarBinding extends ViewDataBinding  {

    /**
     * Root view; ActivityCalendarBindingImpl takes it from bindings[0].
     */
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    public final LinearLayout partCalendar;
    @NonNull
    public final RelativeLayout rllHeader;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView txtvBack;

    /**
     * Parameters follow the sorted field names, not the slot numbers. scrollView is the fourth
     * view argument even though it sits in slot 1 of the mapped array.
     */
    public ActivityCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragment, LinearLayout partCalendar, RelativeLayout rllHeader
        , ScrollView scrollView, TextView txtvBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragment = fragment;
        this.partCalendar = partCalendar;
        this.rllHeader = rllHeader;
        this.scrollView = scrollView;
        this.txtvBack = txtvBack;
    }

    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root as well as returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the returned root detached.
        return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, null, false, component);
    }

    public static ActivityCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityCalendarBinding bind(@NonNull View view, @Nullable Object component) {
        // The shared bind result is cast to this type, so a view bound to another layout's binding
        // would fail the cast.
        return (ActivityCalendarBinding)bind(component, view, R.layout.activity_calendar);
    }
}
