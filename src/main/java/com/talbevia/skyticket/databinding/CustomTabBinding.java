/*
 * Exposes the image and text views of the custom_tab layout as public fields, and offers static
 * entry points that either inflate that layout or wrap a view that already exists. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with AppResources.layout.custom_tab, and both
 * bind overloads end in the inherited bind with the same layout id. The concrete subclass that
 * comes back is therefore chosen by the data binding mapper for that layout, not by this class.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public abstract class CustomTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvTab;

  @NonNull
  public final TextView txvTab;

  /**
   * Only stores the two views; the component, the root and the local field count go to
   * ViewDataBinding unchanged.
   */
  public CustomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvTab, TextView txvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvTab = imvTab;
    this.txvTab = txvTab;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Touching DataBindingUtil makes sure its mapper is initialized.
    DataBindingUtil.getDefaultComponent();
    // The null matches the two-argument overload that takes an Object component, so the layout is
    // inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTabBinding>inflateInternal(inflater, AppResources.layout.custom_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CustomTabBinding)ViewDataBinding.<CustomTabBinding>inflateInternal(inflater, AppResources.layout.custom_tab, null, false, component);
  }

  /**
   * Wraps a view already inflated from custom_tab, passing on no explicit component.
   */
  public static CustomTabBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CustomTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomTabBinding)bind(component, view, AppResources.layout.custom_tab);
  }
}
