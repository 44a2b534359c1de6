/*
 * Concrete binding for the main tab layout. A single tree walk fills a three-slot array, with the
 * RelativeLayout root at slot 0 and the pager and tabLayout at slots 1 and 2. The root is kept in
 * a private field because the abstract binding declares none for it. With nothing bound, the dirty
 * flag only marks a pending rebind until executeBindings clears it.
 */
package com.talbevia.skyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

public class ActivityMainTabBindingImpl extends ActivityMainTabBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.pager, 1);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.tabLayout, 2);
    }
    /**
     * The root view from slot 0; it is kept here so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talbevia.skyticket.view.NonSwipeViewPager) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Assigned after the super call because fields of this class cannot be set before the
        // superclass constructor returns.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * Stores nothing and returns true for any id or value.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable)  {
        // general variable values setter
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
