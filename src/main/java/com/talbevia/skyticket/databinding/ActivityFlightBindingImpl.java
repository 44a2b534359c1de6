/*
 * Concrete binding for the flight screen layout. A single walk of the view tree finds 35
 * identified views plus the root, and each one is cast to its widget type and handed to the
 * ActivityFlightBinding constructor. The layout binds no expressions or variables, so the rebind
 * cycle only tracks one dirty bit. The constructor calls invalidateAll, which sets that bit and
 * schedules a rebind, and executeBindings later just clears it. hasPendingBindings reads the same
 * flag under the same lock, so it reports true from construction until the first executeBindings
 * has run.
 */
package com.talbevia.skyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

public class ActivityFlightBindingImpl extends ActivityFlightBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, which is why the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set so the binding already counts as pending before the constructor's
     * invalidateAll narrows it to 0x1; read and written only under this object's monitor.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.scrollMenu, 1);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.partMenu, 2);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.rlContents, 3);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.scrollNavi, 4);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.navLayout, 5);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.imgvNav01, 6);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.imgvNav02, 7);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.imgvNav03, 8);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.imgvNav04, 9);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.imgvNav05, 10);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.imgvNav07, 11);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.imgvNav08, 12);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.imgvNav10, 13);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.imgvNav11, 14);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.scrollView, 15);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.imgvPR, 16);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.imgvDep, 17);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.spnDep, 18);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.imgvRotate, 19);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.imgvArv, 20);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.spnArv, 21);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.imgvDate, 22);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.txtvDate, 23);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.imgvSearch, 24);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.partImportant, 25);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.partSpecial, 26);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.partNote, 27);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.partInfo, 28);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.partArea, 29);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.partAirLine, 30);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.partSkyticket, 31);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.layoutMask, 32);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.rllHeader, 33);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.rlMenu, 34);
        sViewsWithIds.put(com.talbevia.skyticket.AppResources.id.imvMenu, 35);
    }

    public ActivityFlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 36 is the 35 mapped ids plus the root in slot 0; a size not larger than
        // the highest index would leave no slot for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityFlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each view is taken from the slot
        // set in sViewsWithIds: for example, spnDep was put at 18, so bindings[18] is cast to
        // Spinner. A slot holding a view of another type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.Spinner) bindings[21]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the binding tag on the root FrameLayout once mapBindings has read it.
        this.fragment.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the dirty bits to 0x1 under the lock and asks for a rebind; with no variables, 0x1 is
     * the only bit this class uses.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between invalidateAll and the next
     * executeBindings; the lock makes the read see writes made on other threads.
     */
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
     * The layout declares no variables, so nothing is stored; it returns true for any variableId
     * and any value, including null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable)  {
        // general variable values setter
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * There are no expressions to evaluate, so the only work is clearing the dirty bits, after
     * which hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The zero local field count passed to the superclass means no observable fields are
     * registered, so there is never a change to report.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
