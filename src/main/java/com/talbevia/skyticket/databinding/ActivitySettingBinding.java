/*
 * Holds the seven views of the settings screen as final fields and offers static factories that
 * either bind an existing view or inflate the layout. Every factory ends in the base class, in
 * bind or inflateInternal, with the activity_setting layout id, and casts the resulting binding to
 * this type. The overloads without a component forward DataBindingUtil's default component to the
 * deprecated ones.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

/**
 * Binding for activity_setting: the push switch, the language row and the help row.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is assigned once in the constructor from the view the subclass
   * picked, and is final for the binding's life.
   */
  @NonNull
  public final LinearLayout lyoHelp;

  @NonNull
  public final LinearLayout lyoSettingLang;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final TextView txtvLang;

  @NonNull
  public final TextView txtvPush;

  @NonNull
  public final TextView txtvUsage;

  /**
   * Subclasses pass views by position, so this parameter order is the contract with them. Swapping
   * two parameters of the same type would compile yet bind the wrong views.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lyoHelp, LinearLayout lyoSettingLang, TextView textView1, Switch toggleSwitch, TextView txtvLang, TextView txtvPush, TextView txtvUsage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyoHelp = lyoHelp;
    this.lyoSettingLang = lyoSettingLang;
    this.textView1 = textView1;
    this.toggleSwitch = toggleSwitch;
    this.txtvLang = txtvLang;
    this.txtvPush = txtvPush;
    this.txtvUsage = txtvUsage;
  }

  /**
   * Forwards DataBindingUtil's default component, so callers need not supply one.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view rather than inflating one. The cast relies on the base call
    // building the binding class for activity_setting.
    return (ActivitySettingBinding)bind(component, view, AppResources.layout.activity_setting);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, through the component
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, LayoutInflater uses root only to build
    // layout params and returns the unattached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call: inflateInternal inflates activity_setting under
    // root and binds the resulting tree.
    return (ActivitySettingBinding)inflateInternal(inflater, AppResources.layout.activity_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root carries no parent layout params until the caller adds it
    // to a container.
    return (ActivitySettingBinding)inflateInternal(inflater, AppResources.layout.activity_setting, null, false, component);
  }
}
