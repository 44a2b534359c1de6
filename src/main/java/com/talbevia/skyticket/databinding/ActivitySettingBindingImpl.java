/*
 * Wires the settings layout. The constructor maps the root and seven id-tagged views into an
 * eight-slot array, hands them to the parent's typed fields and then marks the binding dirty. No
 * expressions are bound, so a rebind only clears the flag. The static id table must agree with the
 * cast order in the constructor.
 */
package com.talbevia.skyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.AppResources;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout; the ids below take slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * Casts follow the parent's parameter order. lyoHelp is the first parameter and the table maps
     * it to slot 6, so bindings[6] comes first. Slot 3 must be a Switch and slots 4 and 6
     * LinearLayouts, or the cast throws.
     */
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            , (Switch) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        // Clears the root's tag after mapping, then stores this binding on the root through
        // setRootTag before invalidateAll requests the first rebind.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for the whole layout. The lock pairs this write with the read in
                // hasPendingBindings and the clear in executeBindings.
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
        // Accepts any variable id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable ever reports here.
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
        // Seven ids take slots 1 to 7, and slot 0 is the root, hence the size 8 in mapBindings. A
        // new view needs an entry here, a larger size and a new cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.textView1, 1);
        sViewsWithIds.put(AppResources.id.txtvPush, 2);
        sViewsWithIds.put(AppResources.id.toggleSwitch, 3);
        sViewsWithIds.put(AppResources.id.lyoSettingLang, 4);
        sViewsWithIds.put(AppResources.id.txtvLang, 5);
        sViewsWithIds.put(AppResources.id.lyoHelp, 6);
        sViewsWithIds.put(AppResources.id.txtvUsage, 7);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
