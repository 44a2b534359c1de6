/*
 * Gives typed access to the single TextView of the nt_spinner_airport layout and offers factories
 * that bind an existing view or inflate the layout. The overloads without a component look up
 * DataBindingUtil's default component and forward to the overloads that take one. Those pass the
 * layout id to ViewDataBinding's bind or inflateInternal and cast the result.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public abstract class NtSpinnerAirportBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  /**
   * text1 is the only view reference kept, and the local field count is handed unchanged to
   * ViewDataBinding.
   */
  public NtSpinnerAirportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  public static NtSpinnerAirportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NtSpinnerAirportBinding bind(@NonNull View view, Object component) {
    return (NtSpinnerAirportBinding)bind(component, view, AppResources.layout.nt_spinner_airport);
  }

  @NonNull
  public static NtSpinnerAirportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NtSpinnerAirportBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflater apply its layout params, and attachToRoot decides whether
    // the new view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NtSpinnerAirportBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (NtSpinnerAirportBinding)inflateInternal(inflater, AppResources.layout.nt_spinner_airport, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NtSpinnerAirportBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (NtSpinnerAirportBinding)inflateInternal(inflater, AppResources.layout.nt_spinner_airport, null, false, component);
  }
}
