/*
 * Concrete binding for nt_feature: mapBindings walks the view tree once into a four-slot array,
 * with the root LinearLayout in slot 0 and the three check images in slots 1 to 3. The constructor
 * hands the images to the parent. With no layout variables, the binding state is a single dirty
 * flag word held under the instance lock.
 */
package com.talbevia.skyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public class NtFeatureBindingImpl extends NtFeatureBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(AppResources.id.imgCheck01, 1);
    sViewsWithIds.put(AppResources.id.imgCheck02, 2);
    sViewsWithIds.put(AppResources.id.imgCheck03, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public NtFeatureBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NtFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the flag to 1 so hasPendingBindings reports true until the next executeBindings, then
   * asks ViewDataBinding to schedule that pass.
   */
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Nothing is read from or written to the views; clearing the flags is the whole pass, after
   * which hasPendingBindings returns false.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }
}
