/*
 * Concrete binding for the main layout. A single tree walk fills a five-slot array whose slot 0 is
 * the LinearLayout root, and the tab host parts and the content frame are cast from their mapped
 * slots. Nothing is bound, so the dirty flag only marks a pending rebind until executeBindings
 * clears it.
 */
package com.talbevia.skyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // The tab host, tabs and tab content are found by the framework ids in android.R.id, which
        // a TabHost uses to locate its widget and content frame; together with content they fill
        // slots 1 to 4.
        sViewsWithIds.put(android.R.id.tabhost, 1);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.content, 2);
        sViewsWithIds.put(android.R.id.tabs, 3);
        sViewsWithIds.put(android.R.id.tabcontent, 4);
    }

    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the four mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.fragment.app.FragmentTabHost) bindings[1]
            , (android.widget.TabWidget) bindings[3]
            );
        // Clears the root's binding tag after mapBindings has read it, before this binding is
        // stored on the root.
        this.layoutMain.setTag(null);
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
