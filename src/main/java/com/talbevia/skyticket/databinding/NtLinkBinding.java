/*
 * Gives typed access to the nt_link layout's linear container and title text. Both are public
 * final fields set by the constructor. The overloads without a component pass DataBindingUtil's
 * default component to the ones that take it. Those give the nt_link layout id to ViewDataBinding
 * to inflate or bind, returning the concrete binding typed as this class.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public abstract class NtLinkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final TextView txtvTitle;

  /**
   * Receives views already found by a subclass; _localFieldCount is passed to the base as its
   * number of observed fields.
   */
  public NtLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLink, TextView txtvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLink = llLink;
    this.txtvTitle = txtvTitle;
  }

  @NonNull
  public static NtLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root provides layout parameters; the view joins it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NtLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller must add the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NtLinkBinding bind(@NonNull View view) {
    // The view must come from nt_link; the result is not marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NtLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, so this layout id decides what every factory builds.
    return ViewDataBinding.<NtLinkBinding>inflateInternal(inflater, AppResources.layout.nt_link, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NtLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NtLinkBinding>inflateInternal(inflater, AppResources.layout.nt_link, null, false, component);
  }

  @Deprecated
  public static NtLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving the view to nt_link.
    return (NtLinkBinding)bind(component, view, AppResources.layout.nt_link);
  }
}
