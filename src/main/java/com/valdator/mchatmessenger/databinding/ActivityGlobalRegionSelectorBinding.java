/*
 * Declares the binding type for the activity_global_region_selector layout. It exposes the confirm
 * button, child fragment container, back icon and title as public final fields and carries no
 * bound variables. The static inflate overloads inflate that layout, and bind attaches to an
 * existing view. Each overload without a component argument uses DataBindingUtil's default
 * component and passes it to the deprecated overload that takes one.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public abstract class ActivityGlobalRegionSelectorBinding extends ViewDataBinding {

    public final Button btConfirm;

    public final FrameLayout fragmentChild;

    public final AppCompatImageView ivBack;

    public final TextView tvTitle;

    /**
     * Called by the generated implementation with views taken from its bindings array. The local
     * field count says how many observables it may register.
     */
    protected ActivityGlobalRegionSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btConfirm, FrameLayout fragmentChild, AppCompatImageView ivBack, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btConfirm = btConfirm;
        this.fragmentChild = fragmentChild;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root. Otherwise root only
     * supplies layout parameters.
     */
    public static ActivityGlobalRegionSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGlobalRegionSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityGlobalRegionSelectorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_global_region_selector, root, attachToRoot, component);
    }

    public static ActivityGlobalRegionSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGlobalRegionSelectorBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view to a
        // hierarchy.
        return (ActivityGlobalRegionSelectorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_global_region_selector, null, false, component);
    }

    public static ActivityGlobalRegionSelectorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGlobalRegionSelectorBinding bind(View view, Object component) {
        // The view must be the root of this same layout, or the lookup by layout id will not give
        // a binding of this type.
        return (ActivityGlobalRegionSelectorBinding)bind(component, view, R.layout.activity_global_region_selector);
    }
}
