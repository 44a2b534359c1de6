/*
 * Typed entry points for the price-notes layout. Every bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with that one layout id, then casts the result.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones that take it.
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
 * Binding for nt_price_notes, the note under the special fares; only its root is used.
 */
public abstract class NtPriceNotesBinding extends ViewDataBinding {
  /**
   * Declares no view fields of its own; the local field count passes straight to ViewDataBinding.
   */
  public NtPriceNotesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static NtPriceNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NtPriceNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from nt_price_notes.
    return (NtPriceNotesBinding)bind(component, view, AppResources.layout.nt_price_notes);
  }

  @NonNull
  public static NtPriceNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NtPriceNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NtPriceNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (NtPriceNotesBinding)inflateInternal(inflater, AppResources.layout.nt_price_notes, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NtPriceNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to
    // anything.
    return (NtPriceNotesBinding)inflateInternal(inflater, AppResources.layout.nt_price_notes, null, false, component);
  }
}
