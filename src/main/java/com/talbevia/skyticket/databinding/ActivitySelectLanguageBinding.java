/*
 * Holds typed references to 24 views of the activity_select_language layout: 22 TextViews, the
 * footer RelativeLayout and a ScrollView. This layout has btnContinue where the country and
 * currency layouts have btnComplete, and it adds lblTop and footer. As with the other bindings,
 * overloads without a component fetch DataBindingUtil's default component and delegate to the one
 * that takes it. That overload passes R.layout.activity_select_language to ViewDataBinding's
 * helpers and casts the result to this type. The fields are final, so every view must be resolved
 * before the constructor runs.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.R;

public abstract class ActivitySelectLanguageBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnAr;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnDe;

  @NonNull
  public final TextView btnEn;

  @NonNull
  public final TextView btnEs;

  @NonNull
  public final TextView btnFr;

  @NonNull
  public final TextView btnIt;

  @NonNull
  public final TextView btnJa;

  @NonNull
  public final TextView btnKo;

  @NonNull
  public final TextView btnMs;

  @NonNull
  public final TextView btnNl;

  @NonNull
  public final TextView btnPt;

  @NonNull
  public final TextView btnRu;

  @NonNull
  public final TextView btnTh;

  @NonNull
  public final TextView btnTl;

  @NonNull
  public final TextView btnTr;

  @NonNull
  public final TextView btnVi;

  @NonNull
  public final TextView btnZh;

  /**
   * btnZhRTW sorts directly after btnZh in the constructor's parameter order.
   */
  @NonNull
  public final TextView btnZhRTW;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final TextView lblSelect;

  @NonNull
  public final TextView lblTop;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Parameters are alphabetical by field name. Twenty-two of the 24 are TextView, so a shifted
   * argument among them compiles but misplaces views, while footer and scrollView are checked by
   * type.
   */
  public ActivitySelectLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAr, TextView btnBack, TextView btnContinue, TextView btnDe,
      TextView btnEn, TextView btnEs, TextView btnFr, TextView btnIt, TextView btnJa,
      TextView btnKo, TextView btnMs, TextView btnNl, TextView btnPt, TextView btnRu,
      TextView btnTh, TextView btnTl, TextView btnTr, TextView btnVi, TextView btnZh,
      TextView btnZhRTW, RelativeLayout footer, TextView lblSelect, TextView lblTop,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAr = btnAr;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnDe = btnDe;
    this.btnEn = btnEn;
    this.btnEs = btnEs;
    this.btnFr = btnFr;
    this.btnIt = btnIt;
    this.btnJa = btnJa;
    this.btnKo = btnKo;
    this.btnMs = btnMs;
    this.btnNl = btnNl;
    this.btnPt = btnPt;
    this.btnRu = btnRu;
    this.btnTh = btnTh;
    this.btnTl = btnTl;
    this.btnTr = btnTr;
    this.btnVi = btnVi;
    this.btnZh = btnZh;
    this.btnZhRTW = btnZhRTW;
    this.footer = footer;
    this.lblSelect = lblSelect;
    this.lblTop = lblTop;
    this.scrollView = scrollView;
  }

  public static ActivitySelectLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectLanguageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for activity_select_language, so view
    // should be the root of a tree inflated from that layout.
    return (ActivitySelectLanguageBinding)bind(component, view, R.layout.activity_select_language);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySelectLanguageBinding)inflateInternal(inflater, R.layout.activity_select_language, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned tree has no parent.
    return (ActivitySelectLanguageBinding)inflateInternal(inflater, R.layout.activity_select_language, null, false, component);
  }
}
