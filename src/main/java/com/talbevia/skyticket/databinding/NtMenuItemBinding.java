/*
 * Holds one menu row's icon ImageView and label TextView as final fields and offers static
 * factories for the nt_menu_item layout. The bind factories wrap an existing view, and the inflate
 * factories inflate and bind in one step. All of them end in the base class with that layout id
 * and cast the result, using DataBindingUtil's default component when none is given.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

/**
 * Binding for nt_menu_item, one menu row with its icon.
 */
public abstract class NtMenuItemBinding extends ViewDataBinding {
  /**
   * Filled once in the constructor and final afterwards, like txtvMenuItem.
   */
  @NonNull
  public final ImageView imgvIcon;

  @NonNull
  public final TextView txtvMenuItem;

  /**
   * Subclasses pass the icon first and the label second, by position, so this order is their
   * contract.
   */
  public NtMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgvIcon, TextView txtvMenuItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvIcon = imgvIcon;
    this.txtvMenuItem = txtvMenuItem;
  }

  /**
   * Forwards the default component to the deprecated overload.
   */
  public static NtMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NtMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a row that is already inflated. The cast relies on the base call returning the binding
    // for nt_menu_item.
    return (NtMenuItemBinding)bind(component, view, AppResources.layout.nt_menu_item);
  }

  @NonNull
  public static NtMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NtMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given with attachToRoot false, it only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NtMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates nt_menu_item and binds the new tree in one call.
    return (NtMenuItemBinding)inflateInternal(inflater, AppResources.layout.nt_menu_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NtMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row carries no layout params until it is added to a container.
    return (NtMenuItemBinding)inflateInternal(inflater, AppResources.layout.nt_menu_item, null, false, component);
  }
}
