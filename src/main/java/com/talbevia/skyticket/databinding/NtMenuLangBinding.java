/*
 * Provides bind and inflate factories for the nt_menu_lang layout. The binding exposes no child
 * views, only the root held by the base class. Each factory ends in the base class's bind or
 * inflateInternal with that layout id and casts the result. Overloads without a component forward
 * DataBindingUtil's default component.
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
 * Binding for nt_menu_lang, the language row of the menu; only its root is used.
 */
public abstract class NtMenuLangBinding extends ViewDataBinding {
  /**
   * There are no view parameters, so subclasses pass only the component, the root and the field
   * count.
   */
  public NtMenuLangBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Forwards the default component to the deprecated overload.
   */
  public static NtMenuLangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NtMenuLangBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an inflated view; the cast relies on the base call building the binding for
    // nt_menu_lang.
    return (NtMenuLangBinding)bind(component, view, AppResources.layout.nt_menu_lang);
  }

  @NonNull
  public static NtMenuLangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NtMenuLangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With root non-null and attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NtMenuLangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one call.
    return (NtMenuLangBinding)inflateInternal(inflater, AppResources.layout.nt_menu_lang, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NtMenuLangBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root has no layout params until it is added to a container.
    return (NtMenuLangBinding)inflateInternal(inflater, AppResources.layout.nt_menu_lang, null, false, component);
  }
}
