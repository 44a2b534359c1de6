/*
 * Concrete nt_info binding that finds three views and keeps a single dirty flag, with no variables
 * to apply. Construction runs mapBindings over the root into a four-slot array guided by
 * sViewsWithIds, hands slots 1 to 3 to the parent, and then calls invalidateAll to set the flag
 * and request a rebind. executeBindings has no views to update, so it only resets the flag to
 * zero.
 */
package com.talbevia.skyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talbevia.skyticket.AppResources;

public class NtInfoBindingImpl extends NtInfoBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root; llInfo, imgvArrow and txtvTitle take 1 to 3, which is why mapBindings is
   * asked for 4 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(AppResources.id.llInfo, 1);
    sViewsWithIds.put(AppResources.id.imgvArrow, 2);
    sViewsWithIds.put(AppResources.id.txtvTitle, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1 and is set to 1 by the constructor; any nonzero value makes hasPendingBindings
   * true.
   */
  private long mDirtyFlags = -1L;

  public NtInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NtInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reordered to match the parent's parameters: imgvArrow sits in slot 2 yet is the first view
    // argument.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[1],
        (TextView) bindings[3]);
    // The root must be a LinearLayout or this cast throws.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so later bind calls on it can find this instance.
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
    // Returns true for any id while keeping nothing, so callers cannot tell a known variable from
    // an unknown one.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false because zero observed fields were declared to the parent.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole rebind here; hasPendingBindings then returns false.
      mDirtyFlags = 0L;
    }
  }
}
