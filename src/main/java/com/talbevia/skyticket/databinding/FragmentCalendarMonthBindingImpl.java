/*
 * Concrete binding for fragment_calendar_month, whose root is a FrameLayout. The constructor runs
 * mapBindings once over the tree into an eleven-slot array and casts each slot to the type the
 * parent expects. It then clears the root tag, registers the binding on the root and marks
 * everything dirty. The layout declares no variables, so setVariable, onFieldChange and
 * executeBindings do no view work, and only the dirty flag word changes.
 */
package com.talbevia.skyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public class FragmentCalendarMonthBindingImpl extends FragmentCalendarMonthBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers follow the ids in this map: txtvTitle 1, headerWeek 2, hWeek1 to hWeek7 in 3 to
   * 9, calendar 10; slot 0 holds the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(AppResources.id.txtvTitle, 1);
    sViewsWithIds.put(AppResources.id.headerWeek, 2);
    sViewsWithIds.put(AppResources.id.hWeek1, 3);
    sViewsWithIds.put(AppResources.id.hWeek2, 4);
    sViewsWithIds.put(AppResources.id.hWeek3, 5);
    sViewsWithIds.put(AppResources.id.hWeek4, 6);
    sViewsWithIds.put(AppResources.id.hWeek5, 7);
    sViewsWithIds.put(AppResources.id.hWeek6, 8);
    sViewsWithIds.put(AppResources.id.hWeek7, 9);
    sViewsWithIds.put(AppResources.id.calendar, 10);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts at -1 so every bit reads dirty until invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public FragmentCalendarMonthBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The 11 is the ten id-tagged views plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentCalendarMonthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[10], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[2], (TextView) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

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

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }
}
