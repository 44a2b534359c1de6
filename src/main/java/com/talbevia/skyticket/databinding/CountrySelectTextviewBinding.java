/*
 * Wraps the country_select_textview layout, whose whole content is one TextView, and provides
 * static bind and inflate factories for it. Each path ends in the base class's bind or
 * inflateInternal with that layout id. The overloads without a component forward DataBindingUtil's
 * default component.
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
 * Binding for country_select_textview, whose root is the country row txtvCountry.
 */
public abstract class CountrySelectTextviewBinding extends ViewDataBinding {
  /**
   * The subclass passes slot 0 here, so this is the layout's root view rather than a child.
   */
  @NonNull
  public final TextView txtvCountry;

  /**
   * Takes only the one view, which is stored and never reassigned.
   */
  public CountrySelectTextviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtvCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtvCountry = txtvCountry;
  }

  /**
   * Forwards the default component, so callers never supply one.
   */
  public static CountrySelectTextviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountrySelectTextviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an inflated TextView without inflating again. The cast relies on the base call
    // building the binding for country_select_textview.
    return (CountrySelectTextviewBinding)bind(component, view, AppResources.layout.country_select_textview);
  }

  @NonNull
  public static CountrySelectTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CountrySelectTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With root non-null and attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountrySelectTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one call.
    return (CountrySelectTextviewBinding)inflateInternal(inflater, AppResources.layout.country_select_textview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CountrySelectTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the TextView has no layout params until it is added to one.
    return (CountrySelectTextviewBinding)inflateInternal(inflater, AppResources.layout.country_select_textview, null, false, component);
  }
}
