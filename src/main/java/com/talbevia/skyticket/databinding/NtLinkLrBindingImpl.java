/*
 * Concrete nt_link_lr binding that finds two containers and keeps one dirty flag, with no
 * variables or observed fields. The public constructor runs mapBindings over the root into three
 * slots according to sViewsWithIds. The private constructor passes slots 1 and 2 to the parent and
 * calls invalidateAll to mark the binding dirty and request a rebind. executeBindings resets the
 * flag.
 */
package com.talbevia.skyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talbevia.skyticket.AppResources;

public class NtLinkLrBindingImpl extends NtLinkLrBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root, and partLinkL and partLinkR take 1 and 2, so mapBindings is asked for 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(AppResources.id.partLinkL, 1);
    sViewsWithIds.put(AppResources.id.partLinkR, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Initial -1 becomes 1 in the constructor; nonzero means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public NtLinkLrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NtLinkLrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot numbers follow sViewsWithIds: the left part is slot 1 and the right part slot 2.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2]);
    // Throws if the root view is not a LinearLayout.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Lets a later bind on this root return this binding.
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
    // Always true, yet the argument is discarded.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observed was registered, so this never signals a needed rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Executing binds nothing and only marks the binding clean.
      mDirtyFlags = 0L;
    }
  }
}
