/*
 * Declares the views and the vm variable of the user-information layout, plus static factories
 * that inflate or bind that layout and return its binding. LayoutUserInformationBindingImpl
 * supplies setVm and the logic that writes vm values into these views.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.UserInfoVm;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class LayoutUserInformationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView specialCare;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final CircleImageView userInfoHead;
    @NonNull
    public final TextView userInfoMemoName;
    @NonNull
    public final TextView username;
    @Bindable
    protected UserInfoVm mVm;

    /**
     * Receives views the subclass has already located. _localFieldCount is how many observed
     * objects the base class tracks.
     */
    protected LayoutUserInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView specialCare, TextView tvNickname, CircleImageView userInfoHead, TextView userInfoMemoName, TextView username) {
        super(_bindingComponent, _root, _localFieldCount);
        this.specialCare = specialCare;
        this.tvNickname = tvNickname;
        this.userInfoHead = userInfoHead;
        this.userInfoMemoName = userInfoMemoName;
        this.username = username;
    }

    /**
     * Implementations must store the vm and schedule a rebind; getVm only returns the stored
     * field.
     */
    public abstract void setVm(@Nullable UserInfoVm vm);
    @Nullable
    public UserInfoVm getVm() {
        return mVm;
    }
    @NonNull
    public static LayoutUserInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutUserInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutUserInformationBinding>inflateInternal(inflater, R.layout.layout_user_information, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is attached nowhere and the caller must
        // add it to a view tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutUserInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutUserInformationBinding>inflateInternal(inflater, R.layout.layout_user_information, null, false, component);
    }
    @NonNull
    public static LayoutUserInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutUserInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // Associates an existing view with this layout's binding; the cast relies on the layout id
        // passed along.
        return (LayoutUserInformationBinding)bind(component, view, R.layout.layout_user_information);
    }
}
