/*
 * Exposes the CheckedTextView of the simple_spinner_dropdown_item layout as text1 and offers
 * static factories to bind an existing view or inflate the layout anew. Each short overload
 * obtains DataBindingUtil's default component and delegates to a deprecated overload that takes a
 * component. Those pass the layout id to ViewDataBinding's bind or inflateInternal and cast the
 * returned binding to this type.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public abstract class SimpleSpinnerDropdownItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView text1;

  /**
   * Holds only the CheckedTextView reference, and the local field count is passed unchanged to
   * ViewDataBinding.
   */
  public SimpleSpinnerDropdownItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  public static SimpleSpinnerDropdownItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleSpinnerDropdownItemBinding bind(@NonNull View view, Object component) {
    return (SimpleSpinnerDropdownItemBinding)bind(component, view, AppResources.layout.simple_spinner_dropdown_item);
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and with attachToRoot true the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (SimpleSpinnerDropdownItemBinding)inflateInternal(inflater, AppResources.layout.simple_spinner_dropdown_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (SimpleSpinnerDropdownItemBinding)inflateInternal(inflater, AppResources.layout.simple_spinner_dropdown_item, null, false, component);
  }
}
