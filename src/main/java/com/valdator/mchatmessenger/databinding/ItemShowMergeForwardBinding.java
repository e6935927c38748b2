/*
 * Declares the binding type for the item_show_merge_forward layout. It holds six public final view
 * fields: the content, head, Meno, name and time views plus the name container. It also carries
 * the bindable ItemMergeForwardData in mData, with setData left abstract for the implementation.
 * The static inflate and bind helpers each end in inflateInternal or bind with
 * R.layout.item_show_merge_forward, and the result is cast to this type.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMergeForwardData;

public abstract class ItemShowMergeForwardBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemMergeForwardContent;
    @NonNull
    public final com.teltano.bxlib.widget.CircleImageView itemMergeForwardHead;
    @NonNull
    public final TextView itemMergeForwardMeno;
    @NonNull
    public final TextView itemMergeForwardName;
    @NonNull
    public final TextView itemMergeForwardTime;
    @NonNull
    public final LinearLayout itemMergeNameContainer;
    /**
     * Null until setData runs; getData returns this reference as stored.
     */
    @Bindable
    protected ItemMergeForwardData mData;

    /**
     * The view references are fixed here for the life of the binding. The subclass passes them in
     * from the slots filled by mapBindings.
     */
    protected ItemShowMergeForwardBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      TextView itemMergeForwardContent, com.teltano.bxlib.widget.CircleImageView itemMergeForwardHead, TextView itemMergeForwardMeno, TextView itemMergeForwardName, TextView itemMergeForwardTime, LinearLayout itemMergeNameContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemMergeForwardContent = itemMergeForwardContent;
        this.itemMergeForwardHead = itemMergeForwardHead;
        this.itemMergeForwardMeno = itemMergeForwardMeno;
        this.itemMergeForwardName = itemMergeForwardName;
        this.itemMergeForwardTime = itemMergeForwardTime;
        this.itemMergeNameContainer = itemMergeNameContainer;
    }

    public abstract void setData(@Nullable ItemMergeForwardData Data);

    @Nullable
    public ItemMergeForwardData getData() {
        return mData;
    }

    /**
     * Uses the default binding component. With attachToRoot true, the inflated view is added to
     * root.
     */
    @NonNull
    public static ItemShowMergeForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemShowMergeForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on item_show_merge_forward mapping to a subclass of this type.
        return (ItemShowMergeForwardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_show_merge_forward, root, attachToRoot, component);
    }
    @NonNull
    public static ItemShowMergeForwardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to add the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemShowMergeForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemShowMergeForwardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_show_merge_forward, null, false, component);
    }
    /**
     * Wraps an existing view inflated from item_show_merge_forward using the default component.
     */
    public static ItemShowMergeForwardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemShowMergeForwardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemShowMergeForwardBinding)bind(component, view, R.layout.item_show_merge_forward);
    }
}
