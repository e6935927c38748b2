/*
 * Declares the binding for the group-info layout: nine views exposed as final fields and no
 * bindable variables. Every static inflate and bind overload ends in inflateInternal or bind with
 * R.layout.activity_create_group_info. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and that layout id decides which concrete binding the
 * library builds, which the casts rely on.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ActivityCreateGroupInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button btComplete;
    @NonNull
    public final CheckBox cbSkip;
    @NonNull
    public final CircleImageView ivGroupHead;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final LinearLayout llGroupHeadLayout;
    @NonNull
    public final LinearLayout llGroupNameLayout;
    @NonNull
    public final TitleLayout titleBar;
    @NonNull
    public final TextView tvGroupName;

    /**
     * Stores each view once. _localFieldCount is passed unchanged to the base class, which sizes
     * its observer slots from it.
     */
    protected ActivityCreateGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btComplete,
                                             CheckBox cbSkip, CircleImageView ivGroupHead, View line1, View line2, LinearLayout llGroupHeadLayout,
                                             LinearLayout llGroupNameLayout, TitleLayout titleBar, TextView tvGroupName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btComplete = btComplete;
        this.cbSkip = cbSkip;
        this.ivGroupHead = ivGroupHead;
        this.line1 = line1;
        this.line2 = line2;
        this.llGroupHeadLayout = llGroupHeadLayout;
        this.llGroupNameLayout = llGroupNameLayout;
        this.titleBar = titleBar;
        this.tvGroupName = tvGroupName;
    }

    /**
     * attachToRoot follows LayoutInflater: when it is true and root is not null, the inflated
     * layout is added to root.
     */
    @NonNull
    public static ActivityCreateGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // Fills in the default component so callers need not supply one.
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
    public static ActivityCreateGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        return (ActivityCreateGroupInfoBinding)inflateInternal(inflater, R.layout.activity_create_group_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching. The caller must add the returned binding's
     * root view to a parent itself.
     */
    @NonNull
    public static ActivityCreateGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityCreateGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root and false means no parent layout parameters are applied while
        // inflating.
        return (ActivityCreateGroupInfoBinding)inflateInternal(inflater, R.layout.activity_create_group_info, null, false, component);
    }

    /**
     * The view is expected to be the root of an inflated activity_create_group_info layout.
     */
    public static ActivityCreateGroupInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
     */
    @Deprecated
    public static ActivityCreateGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view, so the cast matches
        // the binding made for this layout.
        return (ActivityCreateGroupInfoBinding)bind(component, view, R.layout.activity_create_group_info);
    }
}
