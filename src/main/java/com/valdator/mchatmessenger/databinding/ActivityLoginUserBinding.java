/*
 * Declares the typed binding for the activity_login_user layout: fourteen final view fields plus a
 * bindable LoginUserData variable. A generated subclass must implement setData. The static inflate
 * and bind methods create or attach that subclass through ViewDataBinding and DataBindingUtil,
 * always using the activity_login_user layout id. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.LoginUserData;
import com.valdator.mchatmessenger.view.CameraSurfaceView;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityLoginUserBinding extends ViewDataBinding {

    @NonNull
    public final CameraSurfaceView autoCamera;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView ivAgree;

    @NonNull
    public final TextView loginPhoneDeclarations;

    @NonNull
    public final EditText loginUserEdit;

    @NonNull
    public final ImageView loginUserEditClear;

    @NonNull
    public final View loginUserEditLine;

    @NonNull
    public final TextView loginUserFind;

    @NonNull
    public final TextView loginUserLogin;

    @NonNull
    public final TextView loginUserOtherWay;

    @NonNull
    public final EditText loginUserPsw;

    @NonNull
    public final View loginUserPswLine;

    @NonNull
    public final CheckBox loginUserPswShow;

    @NonNull
    public final TitleLayout loginUserTitle;

    /**
     * Holds the bound data object. Only setData in the concrete subclass is expected to change it;
     * getData just returns it and may return null.
     */
    @Bindable
    protected LoginUserData mData;
    /**
     * Stores the views the subclass has already taken from the mapped layout. _localFieldCount is
     * the number of observable slots the subclass will register.
     */
    protected ActivityLoginUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CameraSurfaceView autoCamera, FrameLayout container, ImageView ivAgree, TextView loginPhoneDeclarations
        , EditText loginUserEdit, ImageView loginUserEditClear, View loginUserEditLine, TextView loginUserFind
        , TextView loginUserLogin, TextView loginUserOtherWay, EditText loginUserPsw, View loginUserPswLine
        , CheckBox loginUserPswShow, TitleLayout loginUserTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoCamera = autoCamera;
        this.container = container;
        this.ivAgree = ivAgree;
        this.loginPhoneDeclarations = loginPhoneDeclarations;
        this.loginUserEdit = loginUserEdit;
        this.loginUserEditClear = loginUserEditClear;
        this.loginUserEditLine = loginUserEditLine;
        this.loginUserFind = loginUserFind;
        this.loginUserLogin = loginUserLogin;
        this.loginUserOtherWay = loginUserOtherWay;
        this.loginUserPsw = loginUserPsw;
        this.loginUserPswLine = loginUserPswLine;
        this.loginUserPswShow = loginUserPswShow;
        this.loginUserTitle = loginUserTitle;
    }
    /**
     * Implementations are expected to store the data, mark it dirty and request a rebind.
     */
    public abstract void setData(@Nullable com.valdator.mchatmessenger.data.LoginUserData Data);
    @Nullable
    public com.valdator.mchatmessenger.data.LoginUserData getData() {
        return mData;
    }
    @NonNull
    public static ActivityLoginUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLoginUserBinding)ViewDataBinding.<ActivityLoginUserBinding>inflateInternal(inflater, R.layout.activity_login_user, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLoginUserBinding)ViewDataBinding.<ActivityLoginUserBinding>inflateInternal(inflater, R.layout.activity_login_user, null, false, component);
    }
    /**
     * Attaches to a view that was already inflated from activity_login_user instead of inflating a
     * new one.
     */
    public static ActivityLoginUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the base class can match the view to this layout before
        // building the binding.
        return (ActivityLoginUserBinding)bind(component, view, R.layout.activity_login_user);
    }
}
