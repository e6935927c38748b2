/*
 * Declares the binding type for the item_send_collect layout. It exposes the CircleTextImageView
 * head, holds the bindable ItemSendCollectVm, and leaves setVm to a concrete subclass. The static
 * inflate and bind helpers all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_send_collect. Callers therefore receive the binding class mapped to that layout,
 * cast to this type.
 */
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
import com.valdator.mchatmessenger.vm.ItemSendCollectVm;
import com.valdator.mchatmessenger.widget.CircleTextImageView;

public abstract class ItemSendCollectBinding extends ViewDataBinding {
    @NonNull
    public final CircleTextImageView head;
    /**
     * Written by the subclass's setVm and returned unchanged by getVm; it is null until a model is
     * set.
     */
    @Bindable
    protected ItemSendCollectVm mVm;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sets how many observable slots
     * the subclass can register.
     */
    protected ItemSendCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      CircleTextImageView head) {
        super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
    }

    public abstract void setVm(@Nullable ItemSendCollectVm Vm);

    @Nullable
    public ItemSendCollectVm getVm() {
        return mVm;
    }

    /**
     * Uses the default binding component. root and attachToRoot carry their usual LayoutInflater
     * meaning.
     */
    @NonNull
    public static ItemSendCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSendCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on item_send_collect mapping to a subclass of this type.
        return (ItemSendCollectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_send_collect, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSendCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned view is not added to any
        // ViewGroup.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSendCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSendCollectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_send_collect, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from item_send_collect instead of inflating a new
     * one.
     */
    public static ItemSendCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSendCollectBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSendCollectBinding)bind(component, view, R.layout.item_send_collect);
    }
}
