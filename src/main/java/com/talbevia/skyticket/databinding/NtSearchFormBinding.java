/*
 * Static factories for the search-form layout binding. inflate(inflater) and inflate(inflater,
 * root, attachToRoot) supply the default component and hand off to their deprecated counterparts.
 * Those call inflateInternal with nt_search_form, while bind(view) goes through
 * ViewDataBinding.bind. Each result is cast down to this type.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

/**
 * Binding for nt_search_form; only its root is used.
 */
public abstract class NtSearchFormBinding extends ViewDataBinding {
  public NtSearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static NtSearchFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NtSearchFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of creating one.
    return (NtSearchFormBinding)bind(component, view, AppResources.layout.nt_search_form);
  }

  @NonNull
  public static NtSearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NtSearchFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NtSearchFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (NtSearchFormBinding)inflateInternal(inflater, AppResources.layout.nt_search_form, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NtSearchFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with no parent.
    return (NtSearchFormBinding)inflateInternal(inflater, AppResources.layout.nt_search_form, null, false, component);
  }
}
