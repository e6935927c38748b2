/*
 * Declares the views bound from the activity_forward_searchs layout (the contacts and groupChat
 * lists, linParent, scrollView, searchCancel and searchEdit) together with the SearchsVm held in
 * mVm. The static inflate and bind methods create an instance for that layout or attach one to an
 * existing view. A subclass supplies setVm and the work of pushing vm values into the views.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.SearchsVm;
import com.valdator.mchatmessenger.widget.InnerScrollListView;

public abstract class ActivityForwardSearchsBinding extends ViewDataBinding {

    @NonNull
    public final InnerScrollListView contacts;
    @NonNull
    public final InnerScrollListView groupChat;
    @NonNull
    public final LinearLayout linParent;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView searchCancel;
    @NonNull
    public final EditText searchEdit;
    @Bindable
    protected SearchsVm mVm;
    /**
     * The views arrive already looked up and are kept as public final fields; _localFieldCount
     * goes straight to the base class.
     */
    protected ActivityForwardSearchsBinding(Object _bindingComponent, View _root, int _localFieldCount,
         InnerScrollListView contacts,
         InnerScrollListView groupChat,
         LinearLayout linParent,
         ScrollView scrollView,
         TextView searchCancel,
         EditText searchEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contacts = contacts;
        this.groupChat = groupChat;
        this.linParent = linParent;
        this.scrollView = scrollView;
        this.searchCancel = searchCancel;
        this.searchEdit = searchEdit;
    }
    /**
     * Left to the subclass; getVm returns whatever mVm holds.
     */
    public abstract void setVm(@Nullable SearchsVm vm);
    @Nullable
    public SearchsVm getVm() {
        return mVm;
    }
    @NonNull
    public static ActivityForwardSearchsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForwardSearchsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id is fixed to activity_forward_searchs.
        return (ActivityForwardSearchsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_forward_searchs, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityForwardSearchsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForwardSearchsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityForwardSearchsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_forward_searchs, null, false, component);
    }
    /**
     * Binds a view already inflated from activity_forward_searchs, using the default component.
     */
    public static ActivityForwardSearchsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityForwardSearchsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityForwardSearchsBinding)bind(component, view, R.layout.activity_forward_searchs);
    }
}
