/*
 * Typed view holder for the activity_arrival layout. The inflate overloads inflate that layout,
 * and bind wraps a view that is already inflated; each returns an instance whose fields hold the
 * layout's views. Overloads without a component argument fetch DataBindingUtil's default component
 * and forward to the deprecated overloads that take one, which pass the layout id to
 * ViewDataBinding. ActivityArrivalBindingImpl is the subclass that fills the fields.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.R;

public abstract class ActivityArrivalBinding extends ViewDataBinding  {

    /**
     * Root view of the layout; ActivityArrivalBindingImpl passes bindings[0] here and clears its
     * tag.
     */
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    public final ImageView imvUpdate;
    @NonNull
    public final ImageView imvicon;
    @NonNull
    public final ListView listview;
    @NonNull
    public final TextView textView1;

    /**
     * Stores views already found in the inflated tree; nothing here looks them up. Parameters
     * follow the field names in sorted order, which is why imvUpdate comes before imvicon.
     */
    public ActivityArrivalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragment, ImageView imvUpdate, ImageView imvicon, ListView listview
        , TextView textView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragment = fragment;
        this.imvUpdate = imvUpdate;
        this.imvicon = imvicon;
        this.listview = listview;
        this.textView1 = textView1;
    }

    @NonNull
    public static ActivityArrivalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivityArrivalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityArrivalBinding>inflateInternal(inflater, R.layout.activity_arrival, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityArrivalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivityArrivalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned root is not added to any
        // ViewGroup and the caller must attach it.
        return ViewDataBinding.<ActivityArrivalBinding>inflateInternal(inflater, R.layout.activity_arrival, null, false, component);
    }

    public static ActivityArrivalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityArrivalBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityArrivalBinding)bind(component, view, R.layout.activity_arrival);
    }
}
