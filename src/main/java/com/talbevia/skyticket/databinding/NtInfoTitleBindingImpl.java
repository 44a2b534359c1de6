/*
 * Concrete nt_info_title binding that locates its three views and tracks one dirty flag, with no
 * variables or observed fields. The public constructor asks mapBindings to fill a four-slot array
 * from the root using sViewsWithIds. The private constructor passes the slots to the parent, tags
 * the root and calls invalidateAll to mark the binding dirty and request a rebind. executeBindings
 * then only resets that flag.
 */
package com.talbevia.skyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talbevia.skyticket.AppResources;

public class NtInfoTitleBindingImpl extends NtInfoTitleBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slot 0 belongs to the root, so rlInfo, txtvTitle and txtvLinkAll take 1 to 3 and mapBindings
   * needs 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(AppResources.id.rlInfo, 1);
    sViewsWithIds.put(AppResources.id.txtvTitle, 2);
    sViewsWithIds.put(AppResources.id.txtvLinkAll, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Nonzero while a rebind is pending; -1 is replaced by 1 in the constructor.
   */
  private long mDirtyFlags = -1L;

  public NtInfoTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NtInfoTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers come from sViewsWithIds: txtvLinkAll is slot 3 but the parent's second view
    // parameter, and txtvTitle is slot 2 but third.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (TextView) bindings[3],
        (TextView) bindings[2]);
    // The root is cast to LinearLayout, so a different root type makes construction throw.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so bind on the same view finds it again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any variable id, though nothing is kept or read.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observed fields were registered, so this never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // There are no bound values, so executing only marks the binding clean.
      mDirtyFlags = 0L;
    }
  }
}
