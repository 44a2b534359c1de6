/*
 * Describes a timetable row holding one ImageView and three TextViews, and supplies factories that
 * bind an existing view or inflate the timetable_list_cell layout. Short overloads take
 * DataBindingUtil's default component and forward to the overloads that take a component. Those
 * call ViewDataBinding's bind or inflateInternal with that layout id and cast the result.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public abstract class TimetableListCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvAirline;

  @NonNull
  public final TextView textArvTime;

  @NonNull
  public final TextView textDepTime;

  @NonNull
  public final TextView textName;

  /**
   * Parameter order is imgvAirline, textArvTime, textDepTime, textName. The subclass maps its
   * array slots onto this order, so the two must stay in step whenever a view is added or removed.
   */
  public TimetableListCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvAirline, TextView textArvTime, TextView textDepTime, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvAirline = imgvAirline;
    this.textArvTime = textArvTime;
    this.textDepTime = textDepTime;
    this.textName = textName;
  }

  public static TimetableListCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimetableListCellBinding bind(@NonNull View view, Object component) {
    return (TimetableListCellBinding)bind(component, view, AppResources.layout.timetable_list_cell);
  }

  @NonNull
  public static TimetableListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimetableListCellBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimetableListCellBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (TimetableListCellBinding)inflateInternal(inflater, AppResources.layout.timetable_list_cell, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TimetableListCellBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Returns the row detached, because no parent is given and attachToRoot is false.
    return (TimetableListCellBinding)inflateInternal(inflater, AppResources.layout.timetable_list_cell, null, false, component);
  }
}
