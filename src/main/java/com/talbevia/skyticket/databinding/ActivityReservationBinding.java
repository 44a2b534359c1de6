/*
 * Holds typed references to the three views of the activity_reservation layout and offers static
 * ways to obtain them, either by inflating that layout or by attaching to a view tree already
 * inflated from it. Each overload without a component argument fetches DataBindingUtil's default
 * component and delegates to the overload that takes one. That overload hands
 * R.layout.activity_reservation to ViewDataBinding's helpers and casts the result to this type.
 * The fields are final and set once in the constructor, so a subclass must resolve all three views
 * before calling it.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbevia.skyticket.R;

public abstract class ActivityReservationBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WebView webView;

  /**
   * Views arrive already resolved from the layout, and a subclass must pass them in this parameter
   * order; the local field count goes to ViewDataBinding unchanged.
   */
  public ActivityReservationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragment, SwipeRefreshLayout swipeRefreshLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  public static ActivityReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReservationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReservationBinding)bind(component, view, R.layout.activity_reservation);
  }

  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the returned binding's root
    // is not added to it.
    return (ActivityReservationBinding)inflateInternal(inflater, R.layout.activity_reservation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityReservationBinding)inflateInternal(inflater, R.layout.activity_reservation, null, false, component);
  }
}
