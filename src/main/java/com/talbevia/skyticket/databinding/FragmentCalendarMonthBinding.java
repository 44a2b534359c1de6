/*
 * Gives typed access to the fragment_calendar_month layout: a title, a header row holding seven
 * weekday labels, and a calendar container, all as public final fields. Static inflate overloads
 * load that layout through ViewDataBinding.inflateInternal, and bind overloads wrap an existing
 * view through the inherited bind. The simpler overloads touch DataBindingUtil first, then forward
 * with a null component to the deprecated forms, which carry the layout id.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public abstract class FragmentCalendarMonthBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout calendar;

  @NonNull
  public final TextView hWeek1;

  @NonNull
  public final TextView hWeek2;

  @NonNull
  public final TextView hWeek3;

  @NonNull
  public final TextView hWeek4;

  @NonNull
  public final TextView hWeek5;

  @NonNull
  public final TextView hWeek6;

  @NonNull
  public final TextView hWeek7;

  @NonNull
  public final LinearLayout headerWeek;

  @NonNull
  public final TextView txtvTitle;

  /**
   * Ten views are taken in the order calendar, hWeek1 to hWeek7, headerWeek, txtvTitle. calendar
   * and headerWeek are both LinearLayouts and the other eight are all TextViews, so callers must
   * keep this order, since mixing up same-typed arguments still compiles.
   */
  public FragmentCalendarMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout calendar, TextView hWeek1, TextView hWeek2, TextView hWeek3, TextView hWeek4,
      TextView hWeek5, TextView hWeek6, TextView hWeek7, LinearLayout headerWeek,
      TextView txtvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.hWeek1 = hWeek1;
    this.hWeek2 = hWeek2;
    this.hWeek3 = hWeek3;
    this.hWeek4 = hWeek4;
    this.hWeek5 = hWeek5;
    this.hWeek6 = hWeek6;
    this.hWeek7 = hWeek7;
    this.headerWeek = headerWeek;
    this.txtvTitle = txtvTitle;
  }

  @NonNull
  public static FragmentCalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Touching DataBindingUtil makes sure its mapper is initialized.
    DataBindingUtil.getDefaultComponent();
    // The null resolves to the Object component overload, so the layout is inflated with no parent
    // and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarMonthBinding>inflateInternal(inflater, AppResources.layout.fragment_calendar_month, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCalendarMonthBinding)ViewDataBinding.<FragmentCalendarMonthBinding>inflateInternal(inflater, AppResources.layout.fragment_calendar_month, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_calendar_month; the layout id passed on lets the
   * inherited bind pick the matching concrete binding.
   */
  public static FragmentCalendarMonthBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCalendarMonthBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCalendarMonthBinding)bind(component, view, AppResources.layout.fragment_calendar_month);
  }
}
