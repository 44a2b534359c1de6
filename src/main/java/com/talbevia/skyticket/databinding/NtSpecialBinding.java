/*
 * Base binding for a special-fare card. It exposes the price and title TextViews as public final
 * fields, each set once by the constructor. The static bind and inflate overloads all resolve to
 * the nt_special layout and use the DataBindingUtil default when no component is given. Each casts
 * what ViewDataBinding returns to this type.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

/**
 * Binding for nt_special, one special-fare card.
 */
public abstract class NtSpecialBinding extends ViewDataBinding {
  /**
   * Non-null once constructed; the concrete binding fills it from the view mapped for the
   * txtvPrice id.
   */
  @NonNull
  public final TextView txtvPrice;

  @NonNull
  public final TextView txtvTitle;

  /**
   * Takes price before title, so a subclass must pass its mapped views in that order.
   */
  public NtSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtvPrice, TextView txtvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtvPrice = txtvPrice;
    this.txtvTitle = txtvTitle;
  }

  public static NtSpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NtSpecialBinding bind(@NonNull View view, @Nullable Object component) {
    return (NtSpecialBinding)bind(component, view, AppResources.layout.nt_special);
  }

  @NonNull
  public static NtSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NtSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NtSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (NtSpecialBinding)inflateInternal(inflater, AppResources.layout.nt_special, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NtSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return (NtSpecialBinding)inflateInternal(inflater, AppResources.layout.nt_special, null, false, component);
  }
}
