package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.DownFileVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

/**
 * Binding for activity_down_file, with one variable, a DownFileVm, and the title view.
 */
public abstract class ActivityDownFileBinding extends ViewDataBinding {
    /**
     * Null until setVm is first called.
     */
    @Bindable
    protected DownFileVm mVm;
    @NonNull
    public final TitleLayout fileTitle;

    protected ActivityDownFileBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleLayout fileTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileTitle = fileTitle;
    }

    /**
     * Implemented by the concrete binding class, and null is accepted.
     */
    public abstract void setVm(@Nullable DownFileVm Vm);

    /**
     * Returns null before the first setVm.
     */
    public DownFileVm getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityDownFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use
     * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
     */
    @Deprecated
    @NonNull
    public static ActivityDownFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the returned view is not
        // added to it.
        return (ActivityDownFileBinding)inflateInternal(inflater, R.layout.activity_down_file, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDownFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use
     * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
     */
    @Deprecated
    @NonNull
    public static ActivityDownFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view comes back unattached.
        return (ActivityDownFileBinding)inflateInternal(inflater, R.layout.activity_down_file, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_down_file layout.
     */
    public static ActivityDownFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
     */
    @Deprecated
    public static ActivityDownFileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDownFileBinding)bind(component, view, R.layout.activity_down_file);
    }
}
