/*
 * Concrete binding for the reservation layout. The public constructor has mapBindings walk the
 * root into a three-slot array, and the private one casts the slots into the parent's fields and
 * then marks the binding dirty. The layout declares no variables and observes no fields, so each
 * rebind only clears the dirty flag.
 */
package com.talbevia.skyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talbevia.skyticket.R;

public class ActivityReservationBindingImpl extends ActivityReservationBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 and 2 hold the refresh layout and the web view; slot 0 is the root, passed on as
    // fragment.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
    sViewsWithIds.put(R.id.webView, 2);
  }

  public ActivityReservationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityReservationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (android.webkit.WebView) bindings[2]
        );
    this.fragment.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; requestRebind schedules executeBindings, which sets the flags back
        // to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
