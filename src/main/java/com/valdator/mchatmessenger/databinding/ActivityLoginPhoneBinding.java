/*
 * Declares the binding type for the phone login layout. It holds an agree icon, two text views, a
 * title layout and the binding of a nested phone input layout, plus a bindable InputPhoneData and
 * static factories for R.layout.activity_login_phone. The factories that take no component pass
 * DataBindingUtil's default component to the deprecated overloads. A subclass must implement
 * setData, which is where mData gets its value.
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
import com.valdator.mchatmessenger.data.InputPhoneData;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAgree;
    @NonNull
    public final TextView loginPhoneDeclarations;
    /**
     * Unlike the other fields, this is a binding object for the nested input layout, not a View,
     * so its own views are reached through it.
     */
    @NonNull
    public final LayoutInputPhoneBinding loginPhoneInput;
    @NonNull
    public final TextView loginPhoneOtherWay;
    @NonNull
    public final TitleLayout loginPhoneTitle;
    /**
     * Returned as is by getData, or null before setData is called.
     */
    @Bindable
    protected InputPhoneData mData;

    /**
     * The order of arguments here must match the order the subclass passes them in, because
     * several share a type: both TextView parameters could be swapped without any compile error.
     */
    protected ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAgree
        , TextView loginPhoneDeclarations
        , LayoutInputPhoneBinding loginPhoneInput
        , TextView loginPhoneOtherWay
        , TitleLayout loginPhoneTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAgree = ivAgree;
        this.loginPhoneDeclarations = loginPhoneDeclarations;
        this.loginPhoneInput = loginPhoneInput;
        this.loginPhoneOtherWay = loginPhoneOtherWay;
        this.loginPhoneTitle = loginPhoneTitle;
    }

    public abstract void setData(@Nullable InputPhoneData Data);

    @Nullable
    public InputPhoneData getData() {
        return mData;
    }

    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether root receives the inflated layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLoginPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_phone, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attachment, so the root view's layout parameters are not
        // built from any parent.
        return (ActivityLoginPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_phone, null, false, component);
    }
    public static ActivityLoginPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for R.layout.activity_login_phone.
        return (ActivityLoginPhoneBinding)bind(component, view, R.layout.activity_login_phone);
    }
}
