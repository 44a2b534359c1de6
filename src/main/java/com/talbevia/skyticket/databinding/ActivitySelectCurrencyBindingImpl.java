/*
 * Concrete binding for the currency selection layout. The public constructor asks mapBindings to
 * fill a 30-slot array from the root: slot 0 is the root RelativeLayout, stored privately in
 * rootLayout, and slots 1 to 29 come from the id table in the static block. The private
 * constructor casts each slot into the parent's parameter order, clears the root's tag, records
 * the root and marks the binding dirty. No variables or observed fields exist, so setVariable,
 * onFieldChange and executeBindings do no view work, and the dirty flag is the only state.
 */
package com.talbevia.skyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talbevia.skyticket.R;

public class ActivitySelectCurrencyBindingImpl extends ActivitySelectCurrencyBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to the slot it will occupy. The array size of 30 is the 29 ids here plus the
    // root in slot 0, so adding an id means raising that size too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(R.id.lblSelect, 2);
    sViewsWithIds.put(R.id.btn_jpy, 3);
    sViewsWithIds.put(R.id.btn_usd, 4);
    sViewsWithIds.put(R.id.btn_eur, 5);
    sViewsWithIds.put(R.id.btn_cny, 6);
    sViewsWithIds.put(R.id.btn_krw, 7);
    sViewsWithIds.put(R.id.btn_brl, 8);
    sViewsWithIds.put(R.id.btn_myr, 9);
    sViewsWithIds.put(R.id.btn_nzd, 10);
    sViewsWithIds.put(R.id.btn_sgd, 11);
    sViewsWithIds.put(R.id.btn_cad, 12);
    sViewsWithIds.put(R.id.btn_twd, 13);
    sViewsWithIds.put(R.id.btn_hkd, 14);
    sViewsWithIds.put(R.id.btn_idr, 15);
    sViewsWithIds.put(R.id.btn_mxn, 16);
    sViewsWithIds.put(R.id.btn_php, 17);
    sViewsWithIds.put(R.id.btn_aud, 18);
    sViewsWithIds.put(R.id.btn_dkk, 19);
    sViewsWithIds.put(R.id.btn_nok, 20);
    sViewsWithIds.put(R.id.btn_sek, 21);
    sViewsWithIds.put(R.id.btn_try, 22);
    sViewsWithIds.put(R.id.btn_gbp, 23);
    sViewsWithIds.put(R.id.btn_chf, 24);
    sViewsWithIds.put(R.id.btn_thb, 25);
    sViewsWithIds.put(R.id.btn_rub, 26);
    sViewsWithIds.put(R.id.btn_inr, 27);
    sViewsWithIds.put(R.id.btnBack, 28);
    sViewsWithIds.put(R.id.btnComplete, 29);
  }
  @NonNull
  private final RelativeLayout rootLayout;

  public ActivitySelectCurrencyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private ActivitySelectCurrencyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are in the parent's alphabetical order, not slot order: btnAud is slot 18 and
    // btnBack slot 28, while the last two, lblSelect and scrollView, are slots 2 and 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ScrollView) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag after mapBindings has read it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the sole flag; requestRebind then schedules executeBindings, which resets it to
        // 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, including the initial all-ones value, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variableId is accepted and nothing is stored, so the call always returns true.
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
