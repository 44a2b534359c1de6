/*
 * Wraps the nt_title layout, exposing its title TextView as txtvTitle, and provides factories that
 * bind an existing view or inflate a new one. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the overloads that take one. Those call
 * ViewDataBinding's bind or inflateInternal with the nt_title layout id and cast the outcome.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public abstract class NtTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtvTitle;

  public NtTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtvTitle = txtvTitle;
  }

  public static NtTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NtTitleBinding bind(@NonNull View view, Object component) {
    // Both bind overloads end here, so the layout id is fixed to nt_title whichever entry point is
    // used.
    return (NtTitleBinding)bind(component, view, AppResources.layout.nt_title);
  }

  @NonNull
  public static NtTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NtTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NtTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (NtTitleBinding)inflateInternal(inflater, AppResources.layout.nt_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NtTitleBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Returns a detached tree, because no parent is given and attachToRoot is false.
    return (NtTitleBinding)inflateInternal(inflater, AppResources.layout.nt_title, null, false, component);
  }
}
