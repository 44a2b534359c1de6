/*
 * Exposes the timetable screen's three ImageViews, two route TextViews and the ListView as final
 * fields. Instances are built through static bind and inflate factories. Each factory either
 * forwards DataBindingUtil's default component to a deprecated overload, or calls the base class's
 * bind or inflateInternal with the activity_timetable layout id and casts the result to this type.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

/**
 * Binding for activity_timetable: the route labels, the flight list and its three buttons.
 */
public abstract class ActivityTimetableBinding extends ViewDataBinding {
  /**
   * Each field is filled once by the constructor and is final, so it always refers to the view
   * found when the binding was made.
   */
  @NonNull
  public final ImageView imvChgAirport;

  @NonNull
  public final ImageView imvChgDate;

  @NonNull
  public final ImageView imvUpdate;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView textFrom;

  @NonNull
  public final TextView textTo;

  /**
   * Subclasses pass views by position, so this order must match their cast list exactly.
   */
  public ActivityTimetableBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imvChgAirport, ImageView imvChgDate, ImageView imvUpdate, ListView listview, TextView textFrom, TextView textTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvChgAirport = imvChgAirport;
    this.imvChgDate = imvChgDate;
    this.imvUpdate = imvUpdate;
    this.listview = listview;
    this.textFrom = textFrom;
    this.textTo = textTo;
  }

  /**
   * Same as the deprecated overload called with the default component.
   */
  public static ActivityTimetableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimetableBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists, without inflating. The cast holds because the base
    // call returns the binding made for activity_timetable.
    return (ActivityTimetableBinding)bind(component, view, AppResources.layout.activity_timetable);
  }

  @NonNull
  public static ActivityTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, so callers of this form never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated view to root. When it is false,
    // root only provides layout params.
    return (ActivityTimetableBinding)inflateInternal(inflater, AppResources.layout.activity_timetable, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, attaching is impossible, so false is passed.
    return (ActivityTimetableBinding)inflateInternal(inflater, AppResources.layout.activity_timetable, null, false, component);
  }
}
