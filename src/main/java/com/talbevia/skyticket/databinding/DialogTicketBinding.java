/*
 * Holds the title, the comment text and the two buttons of the dialog_ticket layout as public
 * fields, and supplies static factories that inflate that layout or bind an existing view tree to
 * it. The non-deprecated inflate and bind overloads first touch DataBindingUtil, then hand off to
 * the deprecated overloads with a null component. Those finish in ViewDataBinding.inflateInternal
 * or the inherited bind, always with AppResources.layout.dialog_ticket.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public abstract class DialogTicketBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView txtvComment;

  @NonNull
  public final TextView txtvTitle;

  /**
   * Parameter order is cancel, ok, comment, title. A subclass must pass its views in exactly this
   * order, because the two Buttons and the two TextViews share types and a swap would still
   * compile.
   */
  public DialogTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOk, TextView txtvComment, TextView txtvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.txtvComment = txtvComment;
    this.txtvTitle = txtvTitle;
  }

  @NonNull
  public static DialogTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Touching DataBindingUtil makes sure its mapper is initialized.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates against root for layout parameters; whether the result is added to root depends on
   * attachToRoot.
   */
  @NonNull
  public static DialogTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static DialogTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTicketBinding>inflateInternal(inflater, AppResources.layout.dialog_ticket, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogTicketBinding)ViewDataBinding.<DialogTicketBinding>inflateInternal(inflater, AppResources.layout.dialog_ticket, null, false, component);
  }

  public static DialogTicketBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogTicketBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTicketBinding)bind(component, view, AppResources.layout.dialog_ticket);
  }
}
