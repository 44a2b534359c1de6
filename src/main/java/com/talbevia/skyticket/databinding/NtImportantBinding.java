/*
 * Gives typed access to the views of the nt_important layout: two images, a linear container and a
 * title text, held as public final fields set once at construction. The three-argument inflate,
 * the one-argument inflate and bind(View) fill in DataBindingUtil's default component and pass on
 * to the overloads that take a component. Those overloads give the nt_important layout id to
 * ViewDataBinding, which inflates or binds and returns the concrete subclass, typed here as this
 * abstract class.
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

public abstract class NtImportantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvArrow;

  @NonNull
  public final ImageView imgvIconInf;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView txtvTitle;

  /**
   * Stores the views a subclass has already found; _localFieldCount goes to ViewDataBinding
   * unchanged as the number of observed fields the binding tracks.
   */
  public NtImportantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvArrow, ImageView imgvIconInf, LinearLayout llInfo, TextView txtvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvArrow = imgvArrow;
    this.imgvIconInf = imgvIconInf;
    this.llInfo = llInfo;
    this.txtvTitle = txtvTitle;
  }

  @NonNull
  public static NtImportantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root only supplies layout parameters unless attachToRoot is true, in which case the
    // inflated layout is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NtImportantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NtImportantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NtImportantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, so the layout id passed to ViewDataBinding decides which layout
    // every factory in this class produces.
    return ViewDataBinding.<NtImportantBinding>inflateInternal(inflater, AppResources.layout.nt_important, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NtImportantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NtImportantBinding>inflateInternal(inflater, AppResources.layout.nt_important, null, false, component);
  }

  @Deprecated
  public static NtImportantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from nt_important, because the base bind resolves the binding
    // from that layout id.
    return (NtImportantBinding)bind(component, view, AppResources.layout.nt_important);
  }
}
