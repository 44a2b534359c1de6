/*
 * Concrete binding for nt_important that finds its views and keeps only a dirty flag, with no
 * variables or observed fields. The public constructor has mapBindings walk the root view into a
 * five-slot array, using sViewsWithIds to place each view that has an id. The private constructor
 * then passes those slots to the parent and calls invalidateAll, which marks the binding dirty and
 * asks for a rebind; executeBindings clears the flag.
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

public class NtImportantBindingImpl extends NtImportantBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots; slot 0 is kept for the root, so the four ids take 1 to 4 and
   * mapBindings needs 5 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(AppResources.id.llInfo, 1);
    sViewsWithIds.put(AppResources.id.imgvIconInf, 2);
    sViewsWithIds.put(AppResources.id.imgvArrow, 3);
    sViewsWithIds.put(AppResources.id.txtvTitle, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Nonzero means a rebind is pending; the constructor's invalidateAll replaces the initial -1
   * with 1.
   */
  private long mDirtyFlags = -1L;

  public NtImportantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private NtImportantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read by the numbers stored in sViewsWithIds rather than argument order: imgvArrow
    // was put at 3, so bindings[3] fills the first view parameter.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[2],
        (LinearLayout) bindings[1], (TextView) bindings[4]);
    // Throws ClassCastException unless the layout root is a LinearLayout.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so a later bind on the same view can find it.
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
    // Reports every variable id as accepted, yet nothing is stored and no code here reads a
    // variable.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields were registered (count 0 above), so no change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // No view gets a value, so running the bindings only clears the pending flag.
      mDirtyFlags = 0L;
    }
  }
}
