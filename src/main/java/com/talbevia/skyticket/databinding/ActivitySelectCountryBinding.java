/*
 * Holds typed references to five views of the activity_select_country layout: three TextViews, a
 * LinearLayout and a ScrollView. The static bind and inflate methods mirror each other. Overloads
 * without a component fetch DataBindingUtil's default component and delegate to the
 * component-taking overload, which passes R.layout.activity_select_country to ViewDataBinding's
 * helpers and casts the result to this type. A subclass must supply every view at construction
 * because the fields are final.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.R;

public abstract class ActivitySelectCountryBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final TextView lblSelect;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Parameters follow the alphabetical order of the field names. The three TextViews share a type,
   * so a caller that swaps two of them still compiles but wires the wrong views.
   */
  public ActivitySelectCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, TextView btnComplete, TextView lblSelect, LinearLayout llButtons,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnComplete = btnComplete;
    this.lblSelect = lblSelect;
    this.llButtons = llButtons;
    this.scrollView = scrollView;
  }

  public static ActivitySelectCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCountryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectCountryBinding)bind(component, view, R.layout.activity_select_country);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: when attachToRoot is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySelectCountryBinding)inflateInternal(inflater, R.layout.activity_select_country, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree stays detached and its root gets no parent layout
    // parameters.
    return (ActivitySelectCountryBinding)inflateInternal(inflater, R.layout.activity_select_country, null, false, component);
  }
}
