/*
 * Declares the binding type for the lock screen background layout. It holds the layout's
 * LinearLayout, RecyclerView and TitleLayout, a bindable LockScreenBackgroundVm, and static
 * factories. The factories either inflate R.layout.activity_lock_screen_background or wrap a view
 * that is already inflated. The overloads without a component pass DataBindingUtil's default
 * component; the deprecated ones take the component explicitly.
 * ActivityLockScreenBackgroundBindingImpl supplies the views through the constructor and
 * implements setVm.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.LockScreenBackgroundVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityLockScreenBackgroundBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout lin;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TitleLayout title;
    /**
     * getVm returns whatever setVm last stored, or null if setVm was never called.
     */
    @Bindable
    protected LockScreenBackgroundVm mVm;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to track. The subclass
     * passes 1 here.
     */
    protected ActivityLockScreenBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout lin
        , RecyclerView list
        , TitleLayout title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lin = lin;
        this.list = list;
        this.title = title;
    }

    public abstract void setVm(@Nullable LockScreenBackgroundVm Vm);

    @Nullable
    public LockScreenBackgroundVm getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityLockScreenBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Whether the inflated layout is attached to root is up to the caller. root also supplies
        // layout parameters when it is not null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLockScreenBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLockScreenBackgroundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_lock_screen_background, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLockScreenBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, inflating with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLockScreenBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the inflater has no parent from which to build layout parameters for
        // the root view.
        return (ActivityLockScreenBackgroundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_lock_screen_background, null, false, component);
    }
    public static ActivityLockScreenBackgroundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLockScreenBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view inflated from this layout instead of inflating a new one.
        return (ActivityLockScreenBackgroundBinding)bind(component, view, R.layout.activity_lock_screen_background);
    }
}
