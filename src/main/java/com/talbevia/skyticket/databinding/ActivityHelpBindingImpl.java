/*
 * Concrete binding for the help layout. A single walk of the view tree fills a three-slot array,
 * with the root FrameLayout at slot 0 and the refresh layout and web view at the slots mapped to
 * their ids. The layout has no variables or expressions, so the dirty flag only records that a
 * rebind is pending until executeBindings clears it.
 */
package com.talbevia.skyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

public class ActivityHelpBindingImpl extends ActivityHelpBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps swipe_refresh_layout to slot 1 and webView to slot 2; slot 0 is the root, which gives
     * an array size of 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.webView, 2);
    }

    public ActivityHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Clears the root's binding tag after mapBindings has used it, then registers this binding
        // on the root.
        this.fragment.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x1 and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
