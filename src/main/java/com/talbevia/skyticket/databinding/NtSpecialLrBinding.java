/*
 * Exposes two LinearLayout children of the nt_special_lr layout as typed fields and supplies
 * static factories that either wrap an already inflated view or inflate the layout. The short
 * overloads fetch the default binding component from DataBindingUtil and pass it to the deprecated
 * overloads that take a component. Those hand the layout id to ViewDataBinding's bind or
 * inflateInternal and cast the result to this type.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public abstract class NtSpecialLrBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout partSpecialL;

  @NonNull
  public final LinearLayout partSpecialR;

  /**
   * The caller supplies both child views already located, and the local field count goes straight
   * to ViewDataBinding.
   */
  public NtSpecialLrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout partSpecialL, LinearLayout partSpecialR) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partSpecialL = partSpecialL;
    this.partSpecialR = partSpecialR;
  }

  public static NtSpecialLrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NtSpecialLrBinding bind(@NonNull View view, Object component) {
    return (NtSpecialLrBinding)bind(component, view, AppResources.layout.nt_special_lr);
  }

  @NonNull
  public static NtSpecialLrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NtSpecialLrBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NtSpecialLrBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (NtSpecialLrBinding)inflateInternal(inflater, AppResources.layout.nt_special_lr, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NtSpecialLrBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // With no parent and attachToRoot false, the new tree comes back detached, so the caller must
    // add it to a hierarchy itself.
    return (NtSpecialLrBinding)inflateInternal(inflater, AppResources.layout.nt_special_lr, null, false, component);
  }
}
