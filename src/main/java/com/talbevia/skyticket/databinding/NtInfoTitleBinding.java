/*
 * Gives typed access to the nt_info_title layout's relative container, link text and title text.
 * These are public final fields filled by the constructor. Factories without a component argument
 * supply DataBindingUtil's default component and call the component-taking overloads. Those
 * overloads give the nt_info_title layout id to ViewDataBinding to inflate or bind, and return the
 * result typed as this abstract class.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public abstract class NtInfoTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView txtvLinkAll;

  @NonNull
  public final TextView txtvTitle;

  /**
   * Keeps the views a subclass located; _localFieldCount is forwarded so the base can size its
   * tracking of observed fields.
   */
  public NtInfoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlInfo, TextView txtvLinkAll, TextView txtvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlInfo = rlInfo;
    this.txtvLinkAll = txtvLinkAll;
    this.txtvTitle = txtvTitle;
  }

  @NonNull
  public static NtInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated view is only given root's layout parameters and is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NtInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the placement of the returned view to the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NtInfoTitleBinding bind(@NonNull View view) {
    // Meant for a view already inflated from nt_info_title; this return value has no @NonNull
    // mark.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NtInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call, so changing this layout id changes what each factory
    // inflates.
    return ViewDataBinding.<NtInfoTitleBinding>inflateInternal(inflater, AppResources.layout.nt_info_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NtInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NtInfoTitleBinding>inflateInternal(inflater, AppResources.layout.nt_info_title, null, false, component);
  }

  @Deprecated
  public static NtInfoTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only if the base bind matched the view to nt_info_title.
    return (NtInfoTitleBinding)bind(component, view, AppResources.layout.nt_info_title);
  }
}
