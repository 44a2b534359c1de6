/*
 * Gives typed access to the nt_info layout's arrow image, linear container and title text, which
 * are set once by the constructor and never reassigned. Static factories create or attach the
 * binding. The overloads without a component argument pass DataBindingUtil's default component to
 * the component-taking ones, which give the nt_info layout id to ViewDataBinding. The library then
 * inflates or binds and returns the matching concrete subclass, typed as this abstract class.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public abstract class NtInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvArrow;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView txtvTitle;

  /**
   * Parameters come in the order the subclass supplies them; _localFieldCount is passed through so
   * the base knows how many observed fields to track.
   */
  public NtInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvArrow, LinearLayout llInfo, TextView txtvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvArrow = imgvArrow;
    this.llInfo = llInfo;
    this.txtvTitle = txtvTitle;
  }

  @NonNull
  public static NtInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true adds the new layout to root; with false, root only shapes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NtInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false; the caller adds the returned
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NtInfoBinding bind(@NonNull View view) {
    // Expects a view inflated from nt_info; the result is not marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NtInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path funnels here, so this layout id fixes what all factories produce.
    return ViewDataBinding.<NtInfoBinding>inflateInternal(inflater, AppResources.layout.nt_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NtInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NtInfoBinding>inflateInternal(inflater, AppResources.layout.nt_info, null, false, component);
  }

  @Deprecated
  public static NtInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only if the base bind resolved the view to the nt_info layout.
    return (NtInfoBinding)bind(component, view, AppResources.layout.nt_info);
  }
}
