/*
 * Builds the concrete binding for nt_special_lr by collecting the root and its two id-mapped
 * LinearLayouts into an array and passing them to the abstract parent. With no variables or
 * observable fields, the binding cycle only moves a dirty flag. invalidateAll sets it and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.talbevia.skyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public class NtSpecialLrBindingImpl extends NtSpecialLrBinding {

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public NtSpecialLrBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 holds the root, and 1 and 2 hold the views whose ids
        // sViewsWithIds maps to those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private NtSpecialLrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer ran after super() returned, so the flag is all ones here; this
        // call lowers it to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.partSpecialL, 1);
        sViewsWithIds.put(AppResources.id.partSpecialR, 2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
