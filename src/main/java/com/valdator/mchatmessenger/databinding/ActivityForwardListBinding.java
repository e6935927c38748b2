/*
 * Base binding for the activity_forward_list layout. It holds final references to the root
 * LinearLayout, two RecyclerViews, two ListViews and a search EditText, plus the bindable
 * ForwardListVm. Subclasses supply setVm, and getVm returns whatever ends up in mVm. The static
 * inflate and bind methods pass the layout id to ViewDataBinding and cast the result to this type.
 * The overloads without a component argument use DataBindingUtil's default component; the ones
 * that take a component are deprecated.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ForwardListVm;

public abstract class ActivityForwardListBinding extends ViewDataBinding {

    // bind variables
    @Bindable
    protected ForwardListVm mVm;
        // views
    public final android.widget.LinearLayout activityForwardList;
    public final androidx.recyclerview.widget.RecyclerView forwardAddList;
    public final android.widget.ListView forwardFriendList;
    public final android.widget.ListView forwardGroupList;
    public final androidx.recyclerview.widget.RecyclerView forwardList;
    public final android.widget.EditText searchEdit;

    /**
     * _localFieldCount goes to the base class as the number of observable slots. The views are
     * stored exactly as passed, with no null checks.
     */
    protected ActivityForwardListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout activityForwardList
        , androidx.recyclerview.widget.RecyclerView forwardAddList
        , android.widget.ListView forwardFriendList
        , android.widget.ListView forwardGroupList
        , androidx.recyclerview.widget.RecyclerView forwardList
        , android.widget.EditText searchEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityForwardList = activityForwardList;
        this.forwardAddList = forwardAddList;
        this.forwardFriendList = forwardFriendList;
        this.forwardGroupList = forwardGroupList;
        this.forwardList = forwardList;
        this.searchEdit = searchEdit;
    }
    /**
     * Declared abstract, so each subclass decides how the model is stored and observed; getVm only
     * returns mVm.
     */
    public abstract void setVm(@Nullable ForwardListVm Vm);
    @Nullable
    public ForwardListVm getVm() {
        return mVm;
    }

    /**
     * root and attachToRoot follow LayoutInflater rules: with a non-null root and true, the
     * inflated tree is added to root.
     */
    @NonNull
    public static ActivityForwardListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForwardListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityForwardListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_forward_list, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root view
     * somewhere itself.
     */
    @NonNull
    public static ActivityForwardListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForwardListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityForwardListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_forward_list, null, false, component);
    }
    /**
     * Binds a view that is already inflated from this layout, instead of inflating a new one,
     * using the default component.
     */
    @NonNull
    public static ActivityForwardListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForwardListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityForwardListBinding)bind(component, view, R.layout.activity_forward_list);
    }

}
