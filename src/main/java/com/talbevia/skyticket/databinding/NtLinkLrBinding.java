/*
 * Gives typed access to the two linear containers of the nt_link_lr layout, named with L and R
 * suffixes. Both are public final fields set by the constructor. Factories without a component
 * fill in DataBindingUtil's default component and call the component-taking overloads. Those pass
 * the nt_link_lr layout id to ViewDataBinding to inflate or bind, and the result comes back as
 * this abstract type.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public abstract class NtLinkLrBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout partLinkL;

  @NonNull
  public final LinearLayout partLinkR;

  /**
   * Keeps the two containers a subclass found; _localFieldCount tells the base how many observed
   * fields to track.
   */
  public NtLinkLrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout partLinkL, LinearLayout partLinkR) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partLinkL = partLinkL;
    this.partLinkR = partLinkR;
  }

  @NonNull
  public static NtLinkLrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Unless attachToRoot is true, root only supplies layout parameters and the inflated view is
    // not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NtLinkLrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller is responsible for placing the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NtLinkLrBinding bind(@NonNull View view) {
    // For a view inflated from nt_link_lr; this return value lacks the @NonNull mark.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NtLinkLrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call, so this layout id governs them all.
    return ViewDataBinding.<NtLinkLrBinding>inflateInternal(inflater, AppResources.layout.nt_link_lr, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NtLinkLrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NtLinkLrBinding>inflateInternal(inflater, AppResources.layout.nt_link_lr, null, false, component);
  }

  @Deprecated
  public static NtLinkLrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the base bind matched the view to nt_link_lr.
    return (NtLinkLrBinding)bind(component, view, AppResources.layout.nt_link_lr);
  }
}
