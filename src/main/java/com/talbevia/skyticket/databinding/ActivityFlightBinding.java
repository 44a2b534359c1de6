/*
 * Typed view holder for the activity_flight layout, exposing 36 views as public fields: a root
 * FrameLayout, image views, linear and relative layouts, scroll views, two spinners and a date
 * text. The inflate overloads create the layout through ViewDataBinding with
 * R.layout.activity_flight, and the bind overloads wrap a view that already exists. Overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads that take one. Callers read the views from the returned instance's fields instead of
 * looking each one up by id.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.R;

public abstract class ActivityFlightBinding extends ViewDataBinding  {

    /**
     * Root view of the layout.
     */
    @NonNull
    public final FrameLayout fragment;
    /**
     * Image views for arrival, date and departure; they pair by name with spnArv, txtvDate and
     * spnDep further down.
     */
    @NonNull
    public final ImageView imgvArv;
    @NonNull
    public final ImageView imgvDate;
    @NonNull
    public final ImageView imgvDep;
    /**
     * Nine navigation images, numbered 01 to 05, 07, 08, 10 and 11; only these numbers have
     * fields.
     */
    @NonNull
    public final ImageView imgvNav01;
    @NonNull
    public final ImageView imgvNav02;
    @NonNull
    public final ImageView imgvNav03;
    @NonNull
    public final ImageView imgvNav04;
    @NonNull
    public final ImageView imgvNav05;
    @NonNull
    public final ImageView imgvNav07;
    @NonNull
    public final ImageView imgvNav08;
    @NonNull
    public final ImageView imgvNav10;
    @NonNull
    public final ImageView imgvNav11;
    @NonNull
    public final ImageView imgvPR;
    @NonNull
    public final ImageView imgvRotate;
    @NonNull
    public final ImageView imgvSearch;
    @NonNull
    public final ImageView imvMenu;
    /**
     * Linear layouts, including navLayout and eight part containers from partAirLine to
     * partSpecial, plus layoutMask.
     */
    @NonNull
    public final LinearLayout layoutMask;
    @NonNull
    public final LinearLayout navLayout;
    @NonNull
    public final LinearLayout partAirLine;
    @NonNull
    public final LinearLayout partArea;
    @NonNull
    public final LinearLayout partImportant;
    @NonNull
    public final LinearLayout partInfo;
    @NonNull
    public final LinearLayout partMenu;
    @NonNull
    public final LinearLayout partNote;
    @NonNull
    public final LinearLayout partSkyticket;
    @NonNull
    public final LinearLayout partSpecial;
    /**
     * rllHeader sorts after rlMenu because an uppercase M comes before a lowercase l in string
     * order; that order also fixes its place among the constructor arguments.
     */
    @NonNull
    public final RelativeLayout rlContents;
    @NonNull
    public final RelativeLayout rlMenu;
    @NonNull
    public final RelativeLayout rllHeader;
    /**
     * Three scrollers: scrollMenu and scrollView scroll vertically, while scrollNavi is the only
     * horizontal one.
     */
    @NonNull
    public final ScrollView scrollMenu;
    @NonNull
    public final HorizontalScrollView scrollNavi;
    @NonNull
    public final ScrollView scrollView;
    /**
     * The two Spinner fields, one each for arrival and departure.
     */
    @NonNull
    public final Spinner spnArv;
    @NonNull
    public final Spinner spnDep;
    @NonNull
    public final TextView txtvDate;

    /**
     * Takes all 36 views in sorted field-name order, so adding a view to the layout moves every
     * later argument. The order runs from fragment through the imgv, imv, layout, nav, part, rl,
     * scroll and spn names to txtvDate.
     */
    public ActivityFlightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragment, ImageView imgvArv, ImageView imgvDate, ImageView imgvDep
        , ImageView imgvNav01, ImageView imgvNav02, ImageView imgvNav03, ImageView imgvNav04
        , ImageView imgvNav05, ImageView imgvNav07, ImageView imgvNav08, ImageView imgvNav10
        , ImageView imgvNav11, ImageView imgvPR, ImageView imgvRotate, ImageView imgvSearch
        , ImageView imvMenu, LinearLayout layoutMask, LinearLayout navLayout
        , LinearLayout partAirLine, LinearLayout partArea, LinearLayout partImportant
        , LinearLayout partInfo, LinearLayout partMenu, LinearLayout partNote
        , LinearLayout partSkyticket, LinearLayout partSpecial, RelativeLayout rlContents
        , RelativeLayout rlMenu, RelativeLayout rllHeader, ScrollView scrollMenu
        , HorizontalScrollView scrollNavi, ScrollView scrollView, Spinner spnArv
        , Spinner spnDep, TextView txtvDate) {
        // _localFieldCount is handed straight to ViewDataBinding; this class only stores the
        // views.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragment = fragment;
        this.imgvArv = imgvArv;
        this.imgvDate = imgvDate;
        this.imgvDep = imgvDep;
        this.imgvNav01 = imgvNav01;
        this.imgvNav02 = imgvNav02;
        this.imgvNav03 = imgvNav03;
        this.imgvNav04 = imgvNav04;
        this.imgvNav05 = imgvNav05;
        this.imgvNav07 = imgvNav07;
        this.imgvNav08 = imgvNav08;
        this.imgvNav10 = imgvNav10;
        this.imgvNav11 = imgvNav11;
        this.imgvPR = imgvPR;
        this.imgvRotate = imgvRotate;
        this.imgvSearch = imgvSearch;
        this.imvMenu = imvMenu;
        this.layoutMask = layoutMask;
        this.navLayout = navLayout;
        this.partAirLine = partAirLine;
        this.partArea = partArea;
        this.partImportant = partImportant;
        this.partInfo = partInfo;
        this.partMenu = partMenu;
        this.partNote = partNote;
        this.partSkyticket = partSkyticket;
        this.partSpecial = partSpecial;
        this.rlContents = rlContents;
        this.rlMenu = rlMenu;
        this.rllHeader = rllHeader;
        this.scrollMenu = scrollMenu;
        this.scrollNavi = scrollNavi;
        this.scrollView = scrollView;
        this.spnArv = spnArv;
        this.spnDep = spnDep;
        this.txtvDate = txtvDate;
    }

    @NonNull
    public static ActivityFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root as well as returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivityFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument deprecated overload, and both name
        // R.layout.activity_flight.
        return ViewDataBinding.<ActivityFlightBinding>inflateInternal(inflater, R.layout.activity_flight, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFlightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivityFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return a detached root that the caller must attach.
        return ViewDataBinding.<ActivityFlightBinding>inflateInternal(inflater, R.layout.activity_flight, null, false, component);
    }

    public static ActivityFlightBinding bind(@NonNull View view) {
        // Supplies the default component so bind callers need not pass one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityFlightBinding bind(@NonNull View view, @Nullable Object component) {
        // The shared bind result is cast to this type, so binding a view that belongs to another
        // layout's binding fails the cast.
        return (ActivityFlightBinding)bind(component, view, R.layout.activity_flight);
    }
}
