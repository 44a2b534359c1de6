/*
 * Binds the language-selection screen to its views and keeps a single flag that records whether a
 * rebind is pending. At construction, mapBindings walks the inflated tree once and fills a 25-slot
 * array with the root and 24 id-tagged views. The constructor then passes those views, typed, to
 * the parent's fields. The static id table decides which slot each view lands in, and the
 * constructor's cast list decides which field gets which slot, so the two must stay in step. No
 * expressions or variables are bound. invalidateAll sets mDirtyFlags, executeBindings clears it,
 * and hasPendingBindings reads it, all under the same lock.
 */
package com.talbevia.skyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public class ActivitySelectLanguageBindingImpl extends ActivitySelectLanguageBinding {

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySelectLanguageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root RelativeLayout; the ids below take slots 1 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order. The first passes
     * slot 20, which the table maps from btn_ar, and lblTop's slot 1 is the 23rd. Slot 2 (footer)
     * must be cast to RelativeLayout and slot 5 (scrollView) to ScrollView, or construction throws
     * ClassCastException.
     */
    private ActivitySelectLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[20]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[22]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (ScrollView) bindings[5]
            );
        // The root is kept apart from the named views. Its tag is cleared once mapping has read
        // the tree, and setRootTag then records this binding on the root so that a later lookup on
        // the same view returns it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 alone marks the whole binding dirty. Writing it under the lock makes the new value
        // visible to hasPendingBindings and executeBindings, which read and clear it under the
        // same monitor.
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and any variable id, known or not, gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind because no view has an expression to write. After
        // this, hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Each slot must be unique
        // and below 25, the size passed to mapBindings. Adding a view means adding an entry here,
        // raising that size and adding a cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.lblTop, 1);
        sViewsWithIds.put(AppResources.id.footer, 2);
        sViewsWithIds.put(AppResources.id.btnBack, 3);
        sViewsWithIds.put(AppResources.id.btnContinue, 4);
        sViewsWithIds.put(AppResources.id.scrollView, 5);
        sViewsWithIds.put(AppResources.id.lblSelect, 6);
        sViewsWithIds.put(AppResources.id.btn_ja, 7);
        sViewsWithIds.put(AppResources.id.btn_en, 8);
        sViewsWithIds.put(AppResources.id.btn_zh, 9);
        sViewsWithIds.put(AppResources.id.btn_zh_rTW, 10);
        sViewsWithIds.put(AppResources.id.btn_ko, 11);
        sViewsWithIds.put(AppResources.id.btn_fr, 12);
        sViewsWithIds.put(AppResources.id.btn_it, 13);
        sViewsWithIds.put(AppResources.id.btn_es, 14);
        sViewsWithIds.put(AppResources.id.btn_de, 15);
        sViewsWithIds.put(AppResources.id.btn_nl, 16);
        sViewsWithIds.put(AppResources.id.btn_pt, 17);
        sViewsWithIds.put(AppResources.id.btn_ru, 18);
        sViewsWithIds.put(AppResources.id.btn_tr, 19);
        sViewsWithIds.put(AppResources.id.btn_ar, 20);
        sViewsWithIds.put(AppResources.id.btn_vi, 21);
        sViewsWithIds.put(AppResources.id.btn_ms, 22);
        sViewsWithIds.put(AppResources.id.btn_th, 23);
        sViewsWithIds.put(AppResources.id.btn_tl, 24);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
