/*
 * Holds typed references to the 29 views of the activity_select_currency layout: 25 TextViews
 * named btn followed by a three-letter code, the btnBack and btnComplete TextViews, the lblSelect
 * TextView and a ScrollView. Callers reach the views through the public final fields after
 * obtaining an instance from bind, for an already inflated tree, or from inflate, which builds the
 * tree itself. Overloads without a component fetch DataBindingUtil's default component and
 * delegate to the component-taking overload. That overload passes
 * R.layout.activity_select_currency to ViewDataBinding's helpers and casts the result to this
 * type. Adding a view means adding a field, a constructor parameter and its assignment together.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.R;

public abstract class ActivitySelectCurrencyBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnAud;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnBrl;

  @NonNull
  public final TextView btnCad;

  @NonNull
  public final TextView btnChf;

  @NonNull
  public final TextView btnCny;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final TextView btnDkk;

  @NonNull
  public final TextView btnEur;

  @NonNull
  public final TextView btnGbp;

  @NonNull
  public final TextView btnHkd;

  @NonNull
  public final TextView btnIdr;

  @NonNull
  public final TextView btnInr;

  @NonNull
  public final TextView btnJpy;

  @NonNull
  public final TextView btnKrw;

  @NonNull
  public final TextView btnMxn;

  @NonNull
  public final TextView btnMyr;

  @NonNull
  public final TextView btnNok;

  @NonNull
  public final TextView btnNzd;

  @NonNull
  public final TextView btnPhp;

  @NonNull
  public final TextView btnRub;

  @NonNull
  public final TextView btnSek;

  @NonNull
  public final TextView btnSgd;

  @NonNull
  public final TextView btnThb;

  @NonNull
  public final TextView btnTry;

  @NonNull
  public final TextView btnTwd;

  @NonNull
  public final TextView btnUsd;

  @NonNull
  public final TextView lblSelect;

  @NonNull
  public final ScrollView scrollView;

  /**
   * All 29 parameters sit in alphabetical order of field name, with scrollView last. Twenty-eight
   * of them are TextView, so a caller that shifts one argument still compiles but stores each
   * later view in the wrong field; for example, the view meant for btnBrl ends up in btnCad.
   */
  public ActivitySelectCurrencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAud, TextView btnBack, TextView btnBrl, TextView btnCad,
      TextView btnChf, TextView btnCny, TextView btnComplete, TextView btnDkk, TextView btnEur,
      TextView btnGbp, TextView btnHkd, TextView btnIdr, TextView btnInr, TextView btnJpy,
      TextView btnKrw, TextView btnMxn, TextView btnMyr, TextView btnNok, TextView btnNzd,
      TextView btnPhp, TextView btnRub, TextView btnSek, TextView btnSgd, TextView btnThb,
      TextView btnTry, TextView btnTwd, TextView btnUsd, TextView lblSelect,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAud = btnAud;
    this.btnBack = btnBack;
    this.btnBrl = btnBrl;
    this.btnCad = btnCad;
    this.btnChf = btnChf;
    this.btnCny = btnCny;
    this.btnComplete = btnComplete;
    this.btnDkk = btnDkk;
    this.btnEur = btnEur;
    this.btnGbp = btnGbp;
    this.btnHkd = btnHkd;
    this.btnIdr = btnIdr;
    this.btnInr = btnInr;
    this.btnJpy = btnJpy;
    this.btnKrw = btnKrw;
    this.btnMxn = btnMxn;
    this.btnMyr = btnMyr;
    this.btnNok = btnNok;
    this.btnNzd = btnNzd;
    this.btnPhp = btnPhp;
    this.btnRub = btnRub;
    this.btnSek = btnSek;
    this.btnSgd = btnSgd;
    this.btnThb = btnThb;
    this.btnTry = btnTry;
    this.btnTwd = btnTwd;
    this.btnUsd = btnUsd;
    this.lblSelect = lblSelect;
    this.scrollView = scrollView;
  }

  public static ActivitySelectCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCurrencyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for activity_select_currency, so view
    // should be the root of a tree inflated from that layout.
    return (ActivitySelectCurrencyBinding)bind(component, view, R.layout.activity_select_currency);
  }

  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: when attachToRoot is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySelectCurrencyBinding)inflateInternal(inflater, R.layout.activity_select_currency, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the tree is returned detached.
    return (ActivitySelectCurrencyBinding)inflateInternal(inflater, R.layout.activity_select_currency, null, false, component);
  }
}
