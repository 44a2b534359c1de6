/*
 * Builds the concrete row binding by collecting the root LinearLayout and four id-mapped views
 * into a five-slot array, then passing them to the parent in its parameter order. Having no
 * variables or observed fields, it tracks binding state only through a dirty flag that
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package com.talbevia.skyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public class TimetableListCellBindingImpl extends TimetableListCellBinding {

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public TimetableListCellBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the root, and 1 through 4 for the ids put in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TimetableListCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds rather than parameter order. For example, textArvTime is
        // mapped to 4, so bindings[4] is passed second, while textName is mapped to 2 and passed
        // last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so it can later be retrieved from that view.
        setRootTag(root);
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
        sViewsWithIds.put(AppResources.id.imgvAirline, 1);
        sViewsWithIds.put(AppResources.id.textName, 2);
        sViewsWithIds.put(AppResources.id.textDepTime, 3);
        sViewsWithIds.put(AppResources.id.textArvTime, 4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
