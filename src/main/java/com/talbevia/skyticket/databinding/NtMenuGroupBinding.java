/*
 * Gives typed access to the single menu-group text view of the nt_menu_group layout, held as a
 * public final field set at construction. Static factories create or attach the binding. The
 * overloads without a component pass DataBindingUtil's default component to the component-taking
 * ones. Those give the nt_menu_group layout id to ViewDataBinding, which inflates or binds and
 * returns the concrete subclass typed as this class.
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

public abstract class NtMenuGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtvMenuGroup;

  /**
   * Stores the text view a subclass located; _localFieldCount goes to the base as the number of
   * observed fields.
   */
  public NtMenuGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtvMenuGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtvMenuGroup = txtvMenuGroup;
  }

  @NonNull
  public static NtMenuGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is only given root's layout parameters and is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NtMenuGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NtMenuGroupBinding bind(@NonNull View view) {
    // Expects a view from nt_menu_group; the result is not marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NtMenuGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, so this layout id fixes what every factory produces.
    return ViewDataBinding.<NtMenuGroupBinding>inflateInternal(inflater, AppResources.layout.nt_menu_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NtMenuGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NtMenuGroupBinding>inflateInternal(inflater, AppResources.layout.nt_menu_group, null, false, component);
  }

  @Deprecated
  public static NtMenuGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when the base bind resolved the view to nt_menu_group.
    return (NtMenuGroupBinding)bind(component, view, AppResources.layout.nt_menu_group);
  }
}
