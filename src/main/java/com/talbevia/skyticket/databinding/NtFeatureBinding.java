/*
 * Binds the nt_feature layout, exposing three image views as public fields, and offers static
 * factories to inflate that layout or attach to one already inflated. The plain overloads touch
 * DataBindingUtil and forward with a null component to the deprecated ones. Those pass
 * AppResources.layout.nt_feature to ViewDataBinding.inflateInternal or to the inherited bind, and
 * the data binding mapper then returns the concrete subclass for that layout.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public abstract class NtFeatureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCheck01;

  @NonNull
  public final ImageView imgCheck02;

  @NonNull
  public final ImageView imgCheck03;

  /**
   * Check images are taken in the order 01, 02, 03; all three share a type, so the caller's order
   * alone decides which field holds which view.
   */
  public NtFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCheck01, ImageView imgCheck02, ImageView imgCheck03) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCheck01 = imgCheck01;
    this.imgCheck02 = imgCheck02;
    this.imgCheck03 = imgCheck03;
  }

  @NonNull
  public static NtFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Touching DataBindingUtil makes sure its mapper is initialized.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static NtFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static NtFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NtFeatureBinding>inflateInternal(inflater, AppResources.layout.nt_feature, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NtFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NtFeatureBinding)ViewDataBinding.<NtFeatureBinding>inflateInternal(inflater, AppResources.layout.nt_feature, null, false, component);
  }

  /**
   * Expects a view from nt_feature; the null component goes to the deprecated overload, which
   * supplies the layout id.
   */
  public static NtFeatureBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static NtFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    return (NtFeatureBinding)bind(component, view, AppResources.layout.nt_feature);
  }
}
