/*
 * Declares the binding type for the activity_group_list layout. It exposes the group ListView,
 * title bar, the "no joined group" text and a plain view as fields, and holds a bindable
 * GroupListVm. setVm is left to the implementation, which registers the vm and schedules a rebind,
 * while getVm only returns the stored field. The static inflate and bind overloads create or
 * attach the binding, and each one without a component argument falls back to DataBindingUtil's
 * default component.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.GroupListVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityGroupListBinding extends ViewDataBinding {

    public final ListView lvGroupList;

    public final TitleLayout titleLayout;

    public final TextView tvNoJoinGroup;

    public final View view;

    /**
     * Set only through the implementation's setVm. It stays null until then, and the bindings
     * treat null as an empty group list.
     */
    @Bindable
    protected GroupListVm mVm;

    /**
     * The four views are the ones the implementation takes from fixed slots of its bindings array.
     */
    protected ActivityGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView lvGroupList, TitleLayout titleLayout, TextView tvNoJoinGroup, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvGroupList = lvGroupList;
        this.titleLayout = titleLayout;
        this.tvNoJoinGroup = tvNoJoinGroup;
        this.view = view;
    }

    /**
     * The implementation must register the vm for change notifications and request a rebind, not
     * just store the reference.
     */
    public abstract void setVm(GroupListVm Vm);

    public GroupListVm getVm() {
        return mVm;
    }

    public static ActivityGroupListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casting the result of inflateInternal depends on R.layout.activity_group_list producing
        // a binding of this type.
        return (ActivityGroupListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_list, root, attachToRoot, component);
    }

    public static ActivityGroupListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupListBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching, so the caller adds the root view
        // itself.
        return (ActivityGroupListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_list, null, false, component);
    }

    public static ActivityGroupListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupListBinding bind(View view, Object component) {
        // The view passed in must be the root of activity_group_list, or the lookup will not
        // produce this binding type.
        return (ActivityGroupListBinding)bind(component, view, R.layout.activity_group_list);
    }
}
