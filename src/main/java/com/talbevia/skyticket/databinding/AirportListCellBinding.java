/*
 * Holds the single name TextView of one airport row and offers static bind and inflate factories
 * for the airport_list_cell layout. The non-deprecated factories pass DataBindingUtil's default
 * component to the deprecated ones, which call the base class with the layout id and cast the
 * result.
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
 * Binding for airport_list_cell, one airport row.
 */
public abstract class AirportListCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtvName;

  /**
   * The only view parameter. It is stored once and is final afterwards.
   */
  public AirportListCellBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtvName = txtvName;
  }

  /**
   * Forwards the default component, so the result matches the deprecated overload called with it.
   */
  public static AirportListCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AirportListCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a row view that is already inflated. The cast relies on the base call building the
    // binding for airport_list_cell.
    return (AirportListCellBinding)bind(component, view, AppResources.layout.airport_list_cell);
  }

  @NonNull
  public static AirportListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AirportListCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For list rows, passing the list as root with attachToRoot false gives the row the list's
    // layout params without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AirportListCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates airport_list_cell and binds the new tree in one call.
    return (AirportListCellBinding)inflateInternal(inflater, AppResources.layout.airport_list_cell, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AirportListCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the row has no layout params until it is added to a container.
    return (AirportListCellBinding)inflateInternal(inflater, AppResources.layout.airport_list_cell, null, false, component);
  }
}
