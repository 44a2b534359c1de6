/*
 * Concrete nt_link binding that finds two views and tracks a dirty flag, with no variables to
 * apply. mapBindings fills a three-slot array from the root according to sViewsWithIds. The
 * private constructor then gives slots 1 and 2 to the parent and calls invalidateAll, which marks
 * the binding dirty and requests a rebind. executeBindings clears the flag.
 */
package com.talbevia.skyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talbevia.skyticket.AppResources;

public class NtLinkBindingImpl extends NtLinkBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * The root takes slot 0, llLink slot 1 and txtvTitle slot 2, hence the count of 3 given to
   * mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(AppResources.id.llLink, 1);
    sViewsWithIds.put(AppResources.id.txtvTitle, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Any nonzero value means pending; the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public NtLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NtLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 and 2 match the numbers put in sViewsWithIds and the parent's parameter order.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2]);
    // Construction throws unless the layout root is a LinearLayout.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding for later lookup by bind.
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
    // Reports every variable id as handled though nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so field changes never trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // With no views to update, executing just marks the binding clean.
      mDirtyFlags = 0L;
    }
  }
}
