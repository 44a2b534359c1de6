/*
 * Wires a menu-group layout. mapBindings collects the root LinearLayout in slot 0 and
 * txtvMenuGroup in slot 1, and the constructor hands the TextView to the parent. One dirty bit
 * records a pending rebind: invalidateAll sets it and executeBindings clears it, both under the
 * object's lock. There are no expressions or variables to bind.
 */
package com.talbevia.skyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public class NtMenuGroupBindingImpl extends NtMenuGroupBinding {

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public NtMenuGroupBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout; the ids below take slots 1 to 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    /**
     * Only slot 1, the txtvMenuGroup view, goes to the parent. The root stays private to this
     * class.
     */
    private NtMenuGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // The root's tag is cleared after mapping. setRootTag then stores this binding on the root
        // so that a lookup on that view returns it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last, so the rebind is requested only once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone means the whole binding is dirty. The lock makes the write visible
                // to hasPendingBindings.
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
        // Nothing is stored, and any id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable ever calls this.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // txtvMenuGroup gets slot 1, which is why the array size passed to mapBindings is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.txtvMenuGroup, 1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
