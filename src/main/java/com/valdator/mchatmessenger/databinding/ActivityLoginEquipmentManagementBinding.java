/*
 * Declares the binding type for the login equipment management layout. It exposes the layout's
 * ListView and a bindable LoginEquipmentManagementActivity, and offers static factories that
 * inflate R.layout.activity_login_equipment_management or wrap an existing view. The
 * non-deprecated factories pass DataBindingUtil's default component to the deprecated overloads,
 * which do the inflation or binding. ActivityLoginEquipmentManagementBindingImpl passes in the
 * list view and implements setLoginEM.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.activity.LoginEquipmentManagementActivity;

public abstract class ActivityLoginEquipmentManagementBinding extends ViewDataBinding {

    /**
     * The list view comes from bindings array slot 1.
     */
    @NonNull
    public final ListView equipmentList;
    /**
     * Holds an activity rather than a view model, and getLoginEM returns it unchanged, or null
     * before setLoginEM is called.
     */
    @Bindable
    protected LoginEquipmentManagementActivity mLoginEM;

    /**
     * The subclass passes 0 for the local field count, so no observable slots are tracked.
     */
    protected ActivityLoginEquipmentManagementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView equipmentList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.equipmentList = equipmentList;
    }

    public abstract void setLoginEM(@Nullable LoginEquipmentManagementActivity LoginEM);

    @Nullable
    public LoginEquipmentManagementActivity getLoginEM() {
        return mLoginEM;
    }

    @NonNull
    public static ActivityLoginEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether root receives the inflated layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLoginEquipmentManagementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_equipment_management, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attachment.
        return (ActivityLoginEquipmentManagementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_equipment_management, null, false, component);
    }
    public static ActivityLoginEquipmentManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginEquipmentManagementBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for this layout id.
        return (ActivityLoginEquipmentManagementBinding)bind(component, view, R.layout.activity_login_equipment_management);
    }
}
