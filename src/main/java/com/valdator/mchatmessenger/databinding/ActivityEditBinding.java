/*
 * Base binding for the activity_edit layout. It exposes six of the layout's views as public final
 * fields and holds a bindable BaseEditData, leaving setData to a subclass. The inflate overloads
 * build the views and the binding from R.layout.activity_edit. The bind overloads attach to an
 * already inflated root. The non-deprecated forms use DataBindingUtil's default component.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.BaseEditData;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView editClear;
    @NonNull
    public final TextView editLength;
    @NonNull
    public final EditText editTextEdit;
    @NonNull
    public final View editTextEditLine;
    @NonNull
    public final TitleLayout editTitle;
    @NonNull
    public final View editTitleLine;

    @Bindable
    protected BaseEditData mData;

    /**
     * _localFieldCount sets how many observer slots the subclass may register through
     * updateRegistration.
     */
    protected ActivityEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView editClear, TextView editLength, EditText editTextEdit, View editTextEditLine,
        TitleLayout editTitle, View editTitleLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editClear = editClear;
        this.editLength = editLength;
        this.editTextEdit = editTextEdit;
        this.editTextEditLine = editTextEditLine;
        this.editTitle = editTitle;
        this.editTitleLine = editTitleLine;
    }

    public abstract void setData(@Nullable BaseEditData data);

    @Nullable
    public BaseEditData getData() {
        return mData;
    }

    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditBinding>inflateInternal(inflater, R.layout.activity_edit, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditBinding>inflateInternal(inflater, R.layout.activity_edit, null, false, component);
    }
    /**
     * view is expected to be the root of an inflated activity_edit layout.
     */
    public static ActivityEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEditBinding)bind(component, view, R.layout.activity_edit);
    }
}
